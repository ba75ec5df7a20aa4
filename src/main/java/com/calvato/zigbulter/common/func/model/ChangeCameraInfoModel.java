/*
 * Holds new_ipcam_pwd, new_ipcam_user and uuid strings; no constructor is declared, so only the
 * implicit no-argument one exists, and every field starts null until its setter runs.
 */
package com.calvato.zigbulter.common.func.model;

public class ChangeCameraInfoModel extends AbstractModel {
	private String new_ipcam_pwd;
	private String new_ipcam_user;
	private String uuid;

	public String getNew_ipcam_user() {
		return new_ipcam_user;
	}

	public void setNew_ipcam_user(String new_ipcam_user) {
		this.new_ipcam_user = new_ipcam_user;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getNew_ipcam_pwd() {
		return new_ipcam_pwd;
	}

	public void setNew_ipcam_pwd(String new_ipcam_pwd) {
		this.new_ipcam_pwd = new_ipcam_pwd;
	}
}
