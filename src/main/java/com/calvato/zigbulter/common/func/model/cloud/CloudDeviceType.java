package com.calvato.zigbulter.common.func.model.cloud;

/**
 * A group of the energy device list: the device type code and the name shown for it.
 */
public class CloudDeviceType {
	private String houseIeee;
	private String deviceType;
	// 显示的类型名称
	private String deviceTypeName;

	public CloudDeviceType(String houseIeee, String deviceType, String deviceTypeName) {
		this.houseIeee = houseIeee;
		this.deviceType = deviceType;
		this.deviceTypeName = deviceTypeName;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getDeviceTypeName() {
		return deviceTypeName;
	}
}
