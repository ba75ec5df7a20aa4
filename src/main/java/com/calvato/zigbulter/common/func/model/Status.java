package com.calvato.zigbulter.common.func.model;

/**
 * Common reply of the CGIs: {"status":N} (0 = success), some replies also carry
 * "status_msg" (the GSM module, for instance).
 */
public class Status extends AbstractModel {
	private int status;
	private String status_msg;

	public Status() {
	}

	public int getStatus() {
		return status;
	}

	public String getStatusMsg() {
		return status_msg;
	}
}
