/*
 * Collects the activation fields through one setter each; none are read back here, so the object
 * only carries data to where it is serialized.
 */
package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 5004: activate a device for a user.
 */
public class Request5004Entity {
	private String userId;
	private String deviceID;
	private String deviceName;
	/**
	 * isp and sort are ints, so they default to 0 rather than null when their setters are never
	 * called; every String field left unset stays null.
	 */
	private int isp;
	private String longitude;
	private String latitude;
	private String phone;
	private String addr;
	private String zonecode;
	/**
	 * expirationTime is kept as a String, so its format is whatever the caller passes in.
	 */
	private String expirationTime;
	private String remarks;
	private int sort;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setIsp(int isp) {
		this.isp = isp;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setZonecode(String zonecode) {
		this.zonecode = zonecode;
	}

	public void setExpirationTime(String expirationTime) {
		this.expirationTime = expirationTime;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
}
