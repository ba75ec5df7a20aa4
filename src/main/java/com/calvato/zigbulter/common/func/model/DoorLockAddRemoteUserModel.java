package com.calvato.zigbulter.common.func.model;

/**
 * Sent to doorLockSetPrivateKeyDataEx.cgi as ieee, ep, id, userid, password and superkey.
 */
public class DoorLockAddRemoteUserModel extends AbstractModel {
	private String ieee;
	private String ep;
	private String id;
	private String userid;
	private String password;
	private String superkey;

	public DoorLockAddRemoteUserModel(String ieee, String ep, String id, String userid, String password, String superkey) {
		this.ieee = ieee;
		this.ep = ep;
		this.id = id;
		this.userid = userid;
		this.password = password;
		this.superkey = superkey;
	}
}
