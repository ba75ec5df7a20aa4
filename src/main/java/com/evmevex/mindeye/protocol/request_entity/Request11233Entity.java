package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of the UDP broadcast 11233: give a camera the Wi-Fi network to join.
 */
public class Request11233Entity {
	private String deviceId;
	private String ssid;
	private String password;

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
