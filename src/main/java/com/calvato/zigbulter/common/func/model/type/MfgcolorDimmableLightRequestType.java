/*
 * Numbers requests 1 to 4 for setting, reading, starting and stopping the manufacturer color.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum MfgcolorDimmableLightRequestType {
	SetMfgColor(1),
	GetMfgColorf(2),
	StartMfgColor(3),
	StopMfgColor(4);
	
	private final int value;
	
	private MfgcolorDimmableLightRequestType(int value){
		this.value = value;
	}
	
	public int getValue(){
		return this.value;
	}

}
