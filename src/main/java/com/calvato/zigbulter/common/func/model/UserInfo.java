package com.calvato.zigbulter.common.func.model;

/**
 * New account sent to adduser.cgi as id, usercode, username, password, verify_password, email
 * and invite_code (both passwords are replaced by the hex of their cipher before sending).
 */
public class UserInfo extends AbstractModel {
	private int id;
	private String usercode;
	private String username;
	private String password;
	private String verify_password;
	private String email;
	private String invite_code;

	public UserInfo(int id, String usercode, String username, String password, String verify_password, String email, String invite_code) {
		this.id = id;
		this.usercode = usercode;
		this.username = username;
		this.password = password;
		this.verify_password = verify_password;
		this.email = email;
		this.invite_code = invite_code;
	}

	public String getPassword() {
		return password;
	}

	public String getVerify_password() {
		return verify_password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setVerify_password(String verify_password) {
		this.verify_password = verify_password;
	}
}
