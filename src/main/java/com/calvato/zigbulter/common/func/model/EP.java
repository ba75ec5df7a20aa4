package com.calvato.zigbulter.common.func.model;

/**
 * Reply of localIASCIEOperation.cgi GetEP: {"ep":"01"}.
 */
public class EP extends AbstractModel {
	private String ep;

	public EP() {
	}

	public String getEp() {
		return ep;
	}
}
