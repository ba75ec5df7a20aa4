/*
 * Read-only bean: with no setters, deviceId and type are filled only reflectively, as Gson's
 * fromJson does.
 */
package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to 11233.
 */
public class Response11233Entity {
	private String deviceId;
	private String type;

	public String getDeviceId() {
		return deviceId;
	}

	public String getType() {
		return type;
	}
}
