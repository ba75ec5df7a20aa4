/*
 * Carries a device id and a type for broadcast 11236, each set separately and left null if unset.
 */
package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of the UDP broadcast 11236.
 */
public class Request11236Entity {
	private String deviceId;
	private String type;

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setType(String type) {
		this.type = type;
	}
}
