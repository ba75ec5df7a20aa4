/*
 * Numbers color dimmable light requests; the codes jump from 4 to 7 and from 8 to 15, so they are
 * not ordinals.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum ColorDimmableLightRequestType {
	TurnOn (1), 
	TurnOff(2),  
	Toggle(3),
	MoveToLevel(4),
	MoveToColorTemperature(7),
	GetLevel(8),
	MoveToColorRGB(15),
	MoveToColorMode (16),
	ReadColorMode(17);
	
	
	private final int value;
	
	private ColorDimmableLightRequestType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
