package com.calvato.zigbulter.common.func.model;

/**
 * Sent to GetUserAccountNumberBack.cgi as invite and password.
 */
public class UserInfoReq extends AbstractModel {
	private String invite;
	private String password;

	public UserInfoReq(String invite, String password) {
		this.invite = invite;
		this.password = password;
	}
}
