/*
 * Holds a list of CloudDevice entries as an AbstractModel, taken from the constructor or setter
 * and handed back as the same reference.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;

import java.util.ArrayList;

public class CloudDeviceArray extends AbstractModel {
	ArrayList<CloudDevice> cloudDeviceList = null;
	
	/**
	 * Leaves cloudDeviceList null, so callers must check it before iterating.
	 */
	public CloudDeviceArray() {
		super();
	}

	public CloudDeviceArray(ArrayList<CloudDevice> cloudDeviceList) {
		super();
		this.cloudDeviceList = cloudDeviceList;
	}
	public ArrayList<CloudDevice> getCloudDeviceList() {
		return cloudDeviceList;
	}

	public void setCloudDeviceList(ArrayList<CloudDevice> cloudDeviceList) {
		this.cloudDeviceList = cloudDeviceList;
	}

}
