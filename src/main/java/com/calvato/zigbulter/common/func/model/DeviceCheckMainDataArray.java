/*
 * Wraps a list of DeviceCheckMainData; items starts null, and getItems returns the stored list
 * itself rather than a copy.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class DeviceCheckMainDataArray extends AbstractModel{
	private ArrayList<DeviceCheckMainData> items = null;

	public ArrayList<DeviceCheckMainData> getItems() {
		return items;
	}

	public void setItems(ArrayList<DeviceCheckMainData> items) {
		this.items = items;
	}
}
