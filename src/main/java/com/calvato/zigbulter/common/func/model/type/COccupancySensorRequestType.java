/*
 * Numbers the occupancy sensor requests, 1 to 4, for setting and reading the IR detection time and
 * the occupied-to-unoccupied delay.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum COccupancySensorRequestType {
	SetIRDetectionTime(1),
	GetIRDetectionTime (2),
	SetPIROccupiedToUnoccupiedDely(3),
	GetPIROccupiedToUnoccupiedDely(4);
	
	
	
	private final int value;
	
	
	private COccupancySensorRequestType(int value){
		
		this.value = value;
	}
	public int getValue() {
		return value;
	}
}
