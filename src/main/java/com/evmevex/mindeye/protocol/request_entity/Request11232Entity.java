package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of the UDP broadcast 11232: ask a camera for the Wi-Fi networks it sees.
 */
public class Request11232Entity {
	private String deviceId;

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
