package com.calvato.zigbulter.common.func.model;

/**
 * Sent to DoorLockAdduserfingerprint.cgi as ieee, ep, userid, id and data.
 */
public class DoorLockAdduserfingerprintModel extends AbstractModel {
	private String ieee;
	private String ep;
	private int userid;
	private int id;
	private String data;

	public DoorLockAdduserfingerprintModel(String ieee, String ep, int userid, int id, String data) {
		this.ieee = ieee;
		this.ep = ep;
		this.userid = userid;
		this.id = id;
		this.data = data;
	}
}
