/*
 * Holds the account code and user name returned for an invite lookup. Both fields have only
 * getters and default to null.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Reply of GetUserAccountNumberBack.cgi: {"usercode":"...","username":"..."}.
 */
public class UserAccount extends AbstractModel {
	private String usercode;
	private String username;

	public UserAccount() {
	}

	public String getUsercode() {
		return usercode;
	}

	public String getUsername() {
		return username;
	}
}
