package com.calvato.zigbulter.common.func.model;

/**
 * Sent to LoginUserInfo.cgi as name and password (the password already hex of its cipher).
 */
public class LoginUserInfo extends AbstractModel {
	private String name;
	private String password;

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
