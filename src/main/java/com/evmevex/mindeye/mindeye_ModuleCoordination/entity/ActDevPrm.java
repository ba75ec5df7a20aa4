/*
 * Carries the values for activating a device: its ID and name, the int values isp and sort,
 * coordinates, phone, address, zone code, expiry time and remarks. The code shown only reads them
 * back through getters.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

/**
 * Parameters of ModuleManager.activateDevice.
 */
public class ActDevPrm {
	private String deviceID;
	private String deviceName;
	private int isp;
	/**
	 * Coordinates are kept as text, so no number parsing or range check happens here.
	 */
	private String longitude;
	private String latitude;
	private String phone;
	private String addr;
	private String zonecode;
	private String expirationTime;
	private String remarks;
	private int sort;

	public String getDeviceID() {
		return deviceID;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public int getIsp() {
		return isp;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddr() {
		return addr;
	}

	public String getZonecode() {
		return zonecode;
	}

	public String getExpirationTime() {
		return expirationTime;
	}

	public String getRemarks() {
		return remarks;
	}

	public int getSort() {
		return sort;
	}
}
