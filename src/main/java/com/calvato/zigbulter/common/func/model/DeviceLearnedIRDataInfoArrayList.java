/*
 * Wraps a list of DeviceLearnedIRDataInfoItem entries; the list constructor keeps the caller's
 * reference, and the empty constructor leaves it null until setDlirdiiList is called.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class DeviceLearnedIRDataInfoArrayList extends AbstractModel {
	private ArrayList<DeviceLearnedIRDataInfoItem> dlirdiiList;
	public DeviceLearnedIRDataInfoArrayList(ArrayList<DeviceLearnedIRDataInfoItem> dlirdiiList){
		this.dlirdiiList=dlirdiiList;
	}
	public DeviceLearnedIRDataInfoArrayList(){
		
	}
	public ArrayList<DeviceLearnedIRDataInfoItem> getDlirdiiList() {
		return dlirdiiList;
	}
	public void setDlirdiiList(ArrayList<DeviceLearnedIRDataInfoItem> dlirdiiList) {
		this.dlirdiiList = dlirdiiList;
	}
}
