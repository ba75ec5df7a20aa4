package com.calvato.zigbulter.common.message.callback;

/**
 * Result of a device description download (msgtype 73).
 */
public class NddDownloadCB {
	private int status;

	public int getStatus() {
		return status;
	}

}
