/*
 * Numbers level controllable output requests 0 to 15; here TurnOn is 0 and TurnOff is 1, the
 * reverse of DimmableLightRequestType, so codes cannot be shared between them.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum LevelControllableOutputRequestType {
	TurnOn (0), 
	TurnOff (1), 
	Toggle (2), 
	GetLevel (3), 
	GetOnOffStatus (4), 
	SetTransTime (5), 
	GetTransTime (6), 
	MoveToLevel (7), 
	LevelStepUp (8), 
	LevelStepDown (9), 
	Move (10), 
	Step (11), 
	Stop (12), 
	MoveToLevelWithOnOFF (13), 
	MoveWithOnOFF (14), 
	StepWithOnOFF (15);
	
	
	private final int value;
	
	private LevelControllableOutputRequestType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
