package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 700: log in to the control center. pwd is the MD5 hex of the password.
 */
public class Request700Entity {
	private String account;
	private String pwd;
	private int accountType;

	public Request700Entity(String account, String pwd, int accountType) {
		this.account = account;
		this.pwd = pwd;
		this.accountType = accountType;
	}
}
