package com.calvato.zigbulter.mobile.advance.emdevice.daikin;

/**
 * One Daikin indoor unit: its id (hex), shown name and online bit ("1" online).
 */
public class DaiKinDeviceModel {
	private String indoor_unitID;
	private String name;
	private String status;

	public String getIndoor_unitID() {
		return indoor_unitID;
	}

	public void setIndoor_unitID(String indoor_unitID) {
		this.indoor_unitID = indoor_unitID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
