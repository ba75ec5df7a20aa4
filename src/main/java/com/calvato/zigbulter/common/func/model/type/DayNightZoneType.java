/*
 * Marks a zone as day (true) or night (false) through isValue.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum DayNightZoneType {
	NightType(false),
	DayType(true);
	
	private final boolean value;
	
	private DayNightZoneType(boolean value){
		this.value = value;
	}
	
	public boolean isValue() {
		return value;
	}

}
