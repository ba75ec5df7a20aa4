/*
 * Holds five strings, platFromIP, platformPort, platformUser, platformPass and auth, each null
 * until its setter runs. Nothing here checks or parses them.
 */
package com.calvato.zigbulter.common.func.model.cloud;

public class PlatformItem {
	private String platFromIP;
	/**
	 * Kept as a String, so any numeric use needs parsing by the caller.
	 */
	private String platformPort;
	private String platformUser;
	private String platformPass;
	private String auth;
	public void setPlatFromIP(String platFromIP) {
		this.platFromIP = platFromIP;
	}
	public String getPlatFromIP() {
		return platFromIP;
	}
	public void setPlatformPort(String platformPort) {
		this.platformPort = platformPort;
	}
	public String getPlatformPort() {
		return platformPort;
	}
	public void setPlatformUser(String platformUser) {
		this.platformUser = platformUser;
	}
	public String getPlatformUser() {
		return platformUser;
	}
	public void setPlatformPass(String platformPass) {
		this.platformPass = platformPass;
	}
	public String getPlatformPass() {
		return platformPass;
	}
	public String getAuth() {
		return auth;
	}
	public void setAuth(String auth) {
		this.auth = auth;
	}

}
