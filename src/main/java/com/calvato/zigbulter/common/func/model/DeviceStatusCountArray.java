/*
 * Wraps a list of DeviceStatusCount entries; with only the implicit constructor, the list stays
 * null until setDeviceStatusDatas is called.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class DeviceStatusCountArray extends AbstractModel{
	private ArrayList<DeviceStatusCount> deviceStatusDatas;

	public ArrayList<DeviceStatusCount> getDeviceStatusDatas() {
		return deviceStatusDatas;
	}

	public void setDeviceStatusDatas(ArrayList<DeviceStatusCount> deviceStatusDatas) {
		this.deviceStatusDatas = deviceStatusDatas;
	}
	
}
