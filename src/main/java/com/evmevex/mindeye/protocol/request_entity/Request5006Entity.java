package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 5006: register a member. pwd is the MD5 hex of the password.
 */
public class Request5006Entity {
	private String userId;
	private String userName;
	private String pwd;
	private String phone;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
