package com.calvato.zigbulter.common.func.model;

/**
 * Sent to doorLockPermitOperatorData.cgi as ieee, ep, lockstatus, userid and privatekey.
 */
public class PermitOperatorData extends AbstractModel {
	private String ieee;
	private String ep;
	private int lockstatus;
	private long userid;
	private String privatekey;

	public PermitOperatorData(String ieee, String ep, int lockstatus, long userid, String privatekey) {
		this.ieee = ieee;
		this.ep = ep;
		this.lockstatus = lockstatus;
		this.userid = userid;
		this.privatekey = privatekey;
	}
}
