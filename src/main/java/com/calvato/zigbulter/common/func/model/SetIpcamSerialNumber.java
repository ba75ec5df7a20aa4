/*
 * Pairs an integer serial number with a uuid string for an IP camera; both are set and read
 * through plain accessors.
 */
package com.calvato.zigbulter.common.func.model;

public class SetIpcamSerialNumber  extends AbstractModel{

	private int serial_number;//序列号
	private String uuid;
	public int getSerial_number() {
		return serial_number;
	}
	public void setSerial_number(int serial_number) {
		this.serial_number = serial_number;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
