/*
 * Read-only holder with no setter; emDeviceList is null until something fills it.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

/**
 * Reply of the proxy's getEmDeviceList.do: {"emDeviceList":[...]}.
 */
public class EmDeviceArray extends AbstractModel {
	private ArrayList<EmDevData> emDeviceList;

	public EmDeviceArray() {
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public ArrayList<EmDevData> getEmDeviceList() {
		return emDeviceList;
	}
}
