package com.calvato.zigbulter.common.func.model;

/**
 * Search text sent to queryEndpoint.cgi as msg.
 */
public class queryEndpointModel extends AbstractModel {
	private String msg;

	public queryEndpointModel(String msg) {
		this.msg = msg;
	}
}
