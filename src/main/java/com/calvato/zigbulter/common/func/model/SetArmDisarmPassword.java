package com.calvato.zigbulter.common.func.model;

/**
 * Sent to iasWarningDeviceSetArmDisarmPassword.cgi as ieee, ep and password.
 */
public class SetArmDisarmPassword extends AbstractModel {
	private String ieee;
	private String ep;
	private String password;

	public SetArmDisarmPassword(String ieee, String ep, String password) {
		this.ieee = ieee;
		this.ep = ep;
		this.password = password;
	}
}
