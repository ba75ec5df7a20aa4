package com.calvato.zigbulter.common.func.model.cloud;

/**
 * One energy-metered device of a house, as stored by houseenergydeviceController (add, delete and
 * find). The JSON keys are the field names.
 */
public class CloudDevice {
	// 网关IEEE
	private String houseIeee;
	// 用能设备类型，"0".."4"
	private String deviceType;
	private String ieee;
	private String ep;

	public CloudDevice() {
	}

	public CloudDevice(String houseIeee, String deviceType, String ieee, String ep) {
		this.houseIeee = houseIeee;
		this.deviceType = deviceType;
		this.ieee = ieee;
		this.ep = ep;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getIeee() {
		return ieee;
	}

	public String getEp() {
		return ep;
	}
}
