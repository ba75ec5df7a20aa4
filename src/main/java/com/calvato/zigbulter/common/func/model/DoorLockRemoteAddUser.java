/*
 * Immutable request: the constructor sets all six fields, and no other member reads or writes
 * them.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Sent to DoorLockRemoteAddUser.cgi as ieee, ep, super_key, private_key, user_id and user.
 */
public class DoorLockRemoteAddUser extends AbstractModel {
	private String ieee;
	private String ep;
	private String super_key;
	private String private_key;
	private String user_id;
	private String user;

	/**
	 * All values, user_id included, are taken as text with no null or empty check.
	 */
	public DoorLockRemoteAddUser(String ieee, String ep, String super_key, String private_key, String user_id, String user) {
		this.ieee = ieee;
		this.ep = ep;
		this.super_key = super_key;
		this.private_key = private_key;
		this.user_id = user_id;
		this.user = user;
	}
}
