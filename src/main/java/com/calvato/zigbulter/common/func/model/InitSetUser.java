package com.calvato.zigbulter.common.func.model;

/**
 * Sent to InitSetUser.cgi as name, old_password and new_password (both hex of their cipher).
 */
public class InitSetUser extends AbstractModel {
	private String name;
	private String old_password;
	private String new_password;

	public void setName(String name) {
		this.name = name;
	}

	public void setOld_password(String old_password) {
		this.old_password = old_password;
	}

	public void setNew_password(String new_password) {
		this.new_password = new_password;
	}
}
