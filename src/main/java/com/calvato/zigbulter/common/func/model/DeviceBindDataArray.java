/*
 * Wraps a list of DeviceBindData, passed to the constructor or set later.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class DeviceBindDataArray extends AbstractModel{
	/**
	 * Starts null, and the no-arg constructor leaves it null, so callers must check for null
	 * before iterating. The getter returns this same list.
	 */
	private ArrayList<DeviceBindData> bindList =null;

	public DeviceBindDataArray(){
	}
	
	public DeviceBindDataArray(ArrayList<DeviceBindData> bindList){
		this.bindList = bindList;
	}
	
	public ArrayList<DeviceBindData> getBindList() {
		return bindList;
	}

	public void setBindList(ArrayList<DeviceBindData> bindList) {
		this.bindList = bindList;
	}

}
