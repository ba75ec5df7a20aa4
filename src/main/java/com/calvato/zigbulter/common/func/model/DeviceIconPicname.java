/*
 * Maps a device id and a mid to a picture name; unlike most models here, it does not extend
 * AbstractModel and has only the implicit no-argument constructor.
 */
package com.calvato.zigbulter.common.func.model;

public class DeviceIconPicname {
	private int deviceid;
	private int mid;
	private String picname;
	public int getMid() {
		return mid;
	}
	public void setMid(int mid) {
		this.mid = mid;
	}
	public int getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(int deviceid) {
		this.deviceid = deviceid;
	}
	public String getPicname() {
		return picname;
	}
	public void setPicname(String picname) {
		this.picname = picname;
	}
}
