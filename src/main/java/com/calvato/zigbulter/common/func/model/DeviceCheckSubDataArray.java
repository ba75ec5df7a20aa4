/*
 * Same wrapper shape for DeviceCheckSubData: the list starts null, and setItems stores the
 * caller's list reference directly.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class DeviceCheckSubDataArray extends AbstractModel {
	private ArrayList<DeviceCheckSubData> items = null;

	public ArrayList<DeviceCheckSubData> getItems() {
		return items;
	}

	public void setItems(ArrayList<DeviceCheckSubData> items) {
		this.items = items;
	}
}
