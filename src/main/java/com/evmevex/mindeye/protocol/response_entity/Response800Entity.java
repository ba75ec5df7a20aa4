package com.evmevex.mindeye.protocol.response_entity;

import com.evmevex.mindeye.protocol.DeviceParameter;

/**
 * Reply to 800: the parameters of a channel stream.
 */
public class Response800Entity {
	private DeviceParameter paramMap;

	public DeviceParameter getParamMap() {
		return paramMap;
	}
}
