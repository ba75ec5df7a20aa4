package com.calvato.zigbulter.common.message;

/**
 * Device online state change (msgtype 38).
 */
public class ZBStatusChangeMessage {
	private String ieee;
	// "online"为在线
	private String status;

	public String getIeee() {
		return ieee;
	}

	public String getStatus() {
		return status;
	}

}
