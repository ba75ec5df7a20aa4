/*
 * Collects the app, house and user details of one login for a cloud record. It is filled through
 * setters only and has no getters. Unlike the models it does not extend AbstractModel.
 */
package com.calvato.zigbulter.common.func.model.cloud;

/**
 * Login record pushed to the cloud after a login (ApponlineinfoController addappinfo.do).
 */
public class AppLoginInfo {
	private String appOs;
	private String appVersion;
	private String houseIeee;
	private String username;
	private String information;

	/**
	 * Any field whose setter is not called stays null.
	 */
	public void setAppOs(String appOs) {
		this.appOs = appOs;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setHouseIeee(String houseIeee) {
		this.houseIeee = houseIeee;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setInformation(String information) {
		this.information = information;
	}
}
