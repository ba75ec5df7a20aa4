/*
 * Wraps an ArrayList of ZoneRecArrayItem. The no-argument constructor leaves the list null, so
 * callers must set it before iterating.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class ZoneRecArray extends AbstractModel {
	private ArrayList<ZoneRecArrayItem> zonerecList;

	public ZoneRecArray() {
		
	}
	
	/**
	 * Keeps the caller's list itself, not a copy, so changes made through either reference are
	 * shared.
	 */
	public ZoneRecArray(ArrayList<ZoneRecArrayItem> zonerecList) {
		this.zonerecList = zonerecList;
	}

	public ArrayList<ZoneRecArrayItem> getZonerecList() {
		return zonerecList;
	}

	public void setZonerecList(ArrayList<ZoneRecArrayItem> zonerecList) {
		this.zonerecList = zonerecList;
	}
	
}
