package com.calvato.zigbulter.common.func.model;

/**
 * Sent to SetTemperatureType.cgi as ieee, ep and type.
 */
public class TemperatureType extends AbstractModel {
	private String ieee;
	private String ep;
	private String type;

	public TemperatureType(String ieee, String ep, String type) {
		this.ieee = ieee;
		this.ep = ep;
		this.type = type;
	}
}
