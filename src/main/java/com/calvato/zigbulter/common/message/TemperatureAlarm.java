package com.calvato.zigbulter.common.message;

/**
 * One element of the "value" array of a temperature (msgtype 25) or device-in-use (msgtype 26) alarm.
 */
public class TemperatureAlarm {
	private String ieee;
	private String ep;
	private String roomname;
	private String devicename;
	private String temperature;

	public String getIeee() {
		return ieee;
	}

	public String getEp() {
		return ep;
	}

	public String getRoomname() {
		return roomname;
	}

	public String getDevicename() {
		return devicename;
	}

	public String getTemperature() {
		return temperature;
	}

}
