/*
 * Plain device record whose eleven fields are all strings defaulting to empty, so unset values
 * read as "" rather than null. Besides the accessors it offers one comparison, isDeviceIDEqual,
 * which reads DeviceId as hexadecimal text.
 */
package com.calvato.modelib.model.mode;

public class Device {
	
	private String SubID="";
	private String MID="";
	private String DeviceUniqueId="";
	private String ModelID="";
	private String DeviceId="";
	private String EP="";
	private String RoomID="";
	private String type="";
	private String Description="";
	private String Picname="";
	private String SolidModelID="";
	public String getSubID() {
		return SubID;
	}
	public void setSubID(String subID) {
		SubID = subID;
	}
	public String getMID() {
		return MID;
	}
	public void setMID(String mID) {
		MID = mID;
	}
	public String getDeviceUniqueId() {
		return DeviceUniqueId;
	}
	public void setDeviceUniqueId(String deviceUniqueId) {
		DeviceUniqueId = deviceUniqueId;
	}
	public String getModelID() {
		return ModelID;
	}
	public void setModelID(String modelID) {
		ModelID = modelID;
	}
	public String getDeviceId() {
		return DeviceId;
	}
	public void setDeviceId(String deviceId) {
		DeviceId = deviceId;
	}
	public String getEP() {
		return EP;
	}
	public void setEP(String eP) {
		EP = eP;
	}
	public String getRoomID() {
		return RoomID;
	}
	public void setRoomID(String roomID) {
		RoomID = roomID;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	
	public String getPicname() {
		return Picname;
	}
	public void setPicname(String picname) {
		Picname = picname;
	}
	public String getSolidModelID() {
		return SolidModelID;
	}
	public void setSolidModelID(String solidModelID) {
		SolidModelID = solidModelID;
	}
	
	/**
	 * Parses DeviceId in base 16 and compares the unboxed value, e.g. "1A" equals 26; the default
	 * empty DeviceId or non-hex text throws NumberFormatException.
	 */
	public boolean isDeviceIDEqual(int deviceID){
		return (Integer.valueOf(DeviceId,16)==deviceID);
	}
	
}
