package com.calvato.zigbulter.common.func.model;

/**
 * Sent to DoorLockOpenDoorRemote.cgi as password, ieee and ep.
 */
public class DoorLockOpenDoorRemoteModel extends AbstractModel {
	private String password;
	private String ieee;
	private String ep;

	public DoorLockOpenDoorRemoteModel(String password, String ieee, String ep) {
		this.password = password;
		this.ieee = ieee;
		this.ep = ep;
	}
}
