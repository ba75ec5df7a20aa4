/*
 * Plain record linking an ID and a DeviceID to a PicName, all strings that default to empty and
 * are reached through getters and setters.
 */
package com.calvato.modelib.model.mode;

public class DevicePicSet {

	private String ID="";
	private String DeviceID="";
	private String PicName="";
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getDeviceID() {
		return DeviceID;
	}
	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}
	public String getPicName() {
		return PicName;
	}
	public void setPicName(String picName) {
		PicName = picName;
	}
	
}
