package com.evmevex.mindeye.protocol.request_entity;

import java.util.ArrayList;

/**
 * Body of request 510: share the video of the listed devices.
 */
public class Request510Entity {
	private ArrayList<String> deviceIds;
	private String systemCode;

	public void setDeviceIds(ArrayList<String> deviceIds) {
		this.deviceIds = deviceIds;
	}

	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}
}
