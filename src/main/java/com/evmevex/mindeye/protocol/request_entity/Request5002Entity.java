package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 5002: change the password. Both passwords are MD5 hex.
 */
public class Request5002Entity {
	private String account;
	private String oldPwd;
	private String newPwd;

	public Request5002Entity(String account, String oldPwd, String newPwd) {
		this.account = account;
		this.oldPwd = oldPwd;
		this.newPwd = newPwd;
	}
}
