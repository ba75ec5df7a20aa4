/*
 * Numbers ancillary control equipment requests 0 to 3 for the heartbeat period, heartbeat value
 * and refreshing the CIE address.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum IASACERequestType {
	WriteHeartBeatPeriod (0), 
	RefreshDeviceHeartBeat (1), 
	GetDeviceHeartBeat (2), 
	RefreshDeviceCIEAddr (3);
	
	
	private final int value;
	
	private IASACERequestType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
