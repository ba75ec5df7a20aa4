/*
 * Numbers dimmable light requests contiguously from 0 to 32, covering on/off, level moves and
 * steps with and without transition time or on/off, energy readings, report intervals and color
 * temperature.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum DimmableLightRequestType {
	/**
	 * Unlike ColorDimmableLightRequestType, here TurnOff is 0 and TurnOn is 1, so codes cannot be
	 * reused between the two.
	 */
	TurnOff (0), 
	TurnOn (1), 
	Toggle (2), 
	GetOnOffStatus (3),
	GetLevel (4),
	SetTransTime (5),
	GetTransTime (6),
	MoveToLevelNotWithTime (7),
	LevelStepUpNotWithTime (8), 
	LevelStepDownNotWithTime (9),
	MoveToLevel (10), 
	LevelStepUp (11),
	LevelStepDown (12),
	Move(13), 
	Step(14), 
	Stop(15), 
	MoveToLevelWithOnOFF (16), 
	MoveWithOnOFF (17),
	StepWithOnOFF (18),
	GetCurrent (19),
	GetVoltage (20),
	GetPower (21),
	GetEnergy (22),
	RecalculateEnergy (23),
	SetConfigRptCurrentTime (24),
	SetConfigRptVoltageTime (25),
	SetConfigRptPowerTime (26),
	SetConfigRptEnergyTime (27),
	GetCurrentRptTime (28),
	GetVoltageRptTime (29),
	GetPowerRptTime (30),
	GetEnergyRptTime (31),
	MoveToColorTemperature(32);
	
	
	private final int value;
	
	private DimmableLightRequestType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
