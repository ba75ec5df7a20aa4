/*
 * Wraps a list of DeviceCheckData; items stays null until setItems is called, so code that reads
 * getItems must handle null.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class DeviceCheckDataArray extends AbstractModel{
	private ArrayList<DeviceCheckData> items = null;

	public ArrayList<DeviceCheckData> getItems() {
		return items;
	}

	public void setItems(ArrayList<DeviceCheckData> items) {
		this.items = items;
	}
	
}
