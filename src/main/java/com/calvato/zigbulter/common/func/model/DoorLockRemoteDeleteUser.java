/*
 * Write-once request: the constructor sets all five fields, and the class has no accessor.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Sent to DoorLockRemoteDeleteUser.cgi as ieee, ep, super_key, user_type and user_id.
 */
public class DoorLockRemoteDeleteUser extends AbstractModel {
	private String ieee;
	private String ep;
	private String super_key;
	private String user_type;
	private String user_id;

	/**
	 * user_type and user_id arrive as strings and are stored unchecked.
	 */
	public DoorLockRemoteDeleteUser(String ieee, String ep, String super_key, String user_type, String user_id) {
		this.ieee = ieee;
		this.ep = ep;
		this.super_key = super_key;
		this.user_type = user_type;
		this.user_id = user_id;
	}
}
