package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to the UDP broadcast 11220: a device on the LAN and the TCP port it listens on.
 */
public class Response11221Entity {
	private String deviceID;
	private String ip;
	private String port;

	public String getDeviceID() {
		return deviceID;
	}

	public String getIp() {
		return ip;
	}

	public String getPort() {
		return port;
	}
}
