package com.evmevex.mindeye.LANApplyWatch.entity;

/**
 * A device found on the LAN and the TCP port it listens on.
 */
public class DeviceInfoLANWatch {
	private String deviceID;
	private String IP;
	private String port;

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String IP) {
		this.IP = IP;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}
}
