package com.calvato.zigbulter.common.func.model;

/**
 * A location-tracking device (RFID tag/activator, ZigBee base point, iBeacon) and its place on
 * the map: item of getLocationActiveInfo.cgi and body of addLocationActiveInfo.cgi.
 */
public class LocationActiveInfo extends AbstractModel {
	private String activeid;
	private int type;
	private String name;
	private String deviceState;
	private int position_x;
	private int position_y;

	public String getActiveid() {
		return activeid;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getDeviceState() {
		return deviceState;
	}

	public int getPosition_x() {
		return position_x;
	}

	public int getPosition_y() {
		return position_y;
	}

	public void setActiveid(String activeid) {
		this.activeid = activeid;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDeviceState(String deviceState) {
		this.deviceState = deviceState;
	}

	public void setPosition_x(int position_x) {
		this.position_x = position_x;
	}

	public void setPosition_y(int position_y) {
		this.position_y = position_y;
	}
}
