/*
 * Maps the light sensor type code to a constant.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum LightSensorType {
	Photodiode(0),
	CMOS(1),
	Unknown(255),
	Others(-1);
	
	private final int value;
	
	private LightSensorType(int value){
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	public static LightSensorType getLightSensorType(int value){
		// Others is the fallback for any value but 0, 1 and 255, so both -1 and 2 give Others.
		LightSensorType type = Others;
		switch(value){
		case 0:
			type = Photodiode;
			break;
		case 1:
			type = CMOS;
			break;
		case 255:
			type = Unknown;
			break;
		}
		
		return type;
	}
}
