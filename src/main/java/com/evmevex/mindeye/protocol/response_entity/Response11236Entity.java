/*
 * Read-only bean; deviceId has no setter and is filled reflectively, as by Gson.
 */
package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to 11236.
 */
public class Response11236Entity {
	private String deviceId;

	public String getDeviceId() {
		return deviceId;
	}
}
