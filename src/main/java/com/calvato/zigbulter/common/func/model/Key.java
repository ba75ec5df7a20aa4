package com.calvato.zigbulter.common.func.model;

/**
 * A network/link key: sent to zbSetCommissionToolDestLinkKey.cgi as key, and the reply
 * {"key":"..."} of zbGetCommissionToolNWKKEY(SEQNUM).cgi.
 */
public class Key extends AbstractModel {
	private String key;

	public Key() {
	}

	public Key(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
