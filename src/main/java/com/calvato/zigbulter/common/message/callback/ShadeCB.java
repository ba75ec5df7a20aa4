package com.calvato.zigbulter.common.message.callback;

/**
 * Relay (msgtype 75), shade (76) and child lock (77) callbacks. The address may come as ieee/ep or as
 * IEEE/EP, so both spellings are kept; callers take the lower-case one when it is set.
 */
public class ShadeCB extends DeviceCB {
	private String ieee;
	private String IEEE;
	private String ep;
	private String EP;
	private int callbackType;
	private int value;

	public String getIeee() {
		return ieee;
	}

	public String getIEEE() {
		return IEEE;
	}

	public String getEp() {
		return ep;
	}

	public String getEP() {
		return EP;
	}

	public int getCallbackType() {
		return callbackType;
	}

	public int getValue() {
		return value;
	}

}
