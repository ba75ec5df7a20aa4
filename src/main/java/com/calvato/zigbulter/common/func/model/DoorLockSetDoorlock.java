package com.calvato.zigbulter.common.func.model;

/**
 * Sent to DoorLockSetDoorlock.cgi as ieee, ep, type and set_data.
 */
public class DoorLockSetDoorlock extends AbstractModel {
	private String ieee;
	private String ep;
	private String type;
	private String set_data;

	public DoorLockSetDoorlock(String ieee, String ep, String type, String set_data) {
		this.ieee = ieee;
		this.ep = ep;
		this.type = type;
		this.set_data = set_data;
	}
}
