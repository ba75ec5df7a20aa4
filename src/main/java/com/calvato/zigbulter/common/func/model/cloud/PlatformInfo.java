/*
 * Wraps a status code, a status message and one PlatformItem in an AbstractModel.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;

public class PlatformInfo extends AbstractModel {
	/**
	 * Starts at -100 rather than 0, so an instance whose status was never set reads -100.
	 */
	private int status = -100;
	private String status_msg;
	private PlatformItem data;
	public void setStatus(int status) {
		this.status = status;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}
	public String getStatus_msg() {
		return status_msg;
	}
	public void setData(PlatformItem data) {
		this.data = data;
	}
	public PlatformItem getData() {
		return data;
	}
}
