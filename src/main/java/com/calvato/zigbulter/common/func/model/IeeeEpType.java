package com.calvato.zigbulter.common.func.model;

/**
 * Sent to SetOnOffOutputType.cgi as ieee, ep and type (the valve type).
 */
public class IeeeEpType extends AbstractModel {
	private String ieee;
	private String ep;
	private int type;

	public IeeeEpType(String ieee, String ep, int type) {
		this.ieee = ieee;
		this.ep = ep;
		this.type = type;
	}
}
