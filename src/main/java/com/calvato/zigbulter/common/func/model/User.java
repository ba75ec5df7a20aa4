package com.calvato.zigbulter.common.func.model;

/**
 * Account sent to LoginUserInfo.cgi as name and password (the password is replaced by the hex
 * of its cipher before sending).
 */
public class User extends AbstractModel {
	private String name;
	private String password;

	public User(String name, String password) {
		this.name = name;
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
