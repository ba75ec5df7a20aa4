/*
 * Numbers light sensor requests 0 to 7 for brightness, the measured value with its bounds and
 * tolerance, sensor type and illuminance report interval.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum LightSensorRequestType {
	GetBrightness (0), 
	GetMeasuredValue (1), 
	GetMinMeasuredValue(2), 
	GetMaxMeasuredValue(3), 
	GetTolerance (4), 
	GetLightSensorType (5), 
	ChangeIlluminanceMeasuredValueRptTime (6), 
	GetIlluminanceMeasuredValueRptTime (7);
	
	
	
	
	private final int value;
	
	private LightSensorRequestType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
