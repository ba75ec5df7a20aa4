/*
 * Holds a LAN device's ID, name, IP and port together with one channel's ID, name and online flag,
 * all as strings. The device name, channel name and online flag have setters only; the other
 * fields can also be read.
 */
package com.evmevex.mindeye.LANApplyWatch.entity;

/**
 * One channel of a LAN device.
 */
public class DeviceChannelInfoLANWatch {
	private String deviceID;
	private String deviceName;
	private String IP;
	private String port;
	private String chId;
	private String chName;
	private String chOnline;

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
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

	public String getChId() {
		return chId;
	}

	public void setChId(String chId) {
		this.chId = chId;
	}

	public void setChName(String chName) {
		this.chName = chName;
	}

	public void setChOnline(String chOnline) {
		this.chOnline = chOnline;
	}
}
