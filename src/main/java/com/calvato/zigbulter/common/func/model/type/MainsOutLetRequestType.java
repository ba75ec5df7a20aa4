/*
 * Numbers mains outlet requests contiguously from 0 to 16: switching, reading on/off state and
 * electrical measurements, setting and reading report intervals, and recalculating energy.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum MainsOutLetRequestType {
	TurnOff(0),
	TurnOn(1),
	Toggle (2),
	GetOnOffStatus (3), 
	GetCurrent (4), 
	GetVoltage (5), 
	GetPower (6), 
	GetEnergy (7), 
	SetConfigRptCurrentTime (8), 
	SetConfigRptVoltageTime (9), 
	SetConfigRptPowerTime (10), 
	SetConfigRptEnergyTime (11), 
	GetCurrentRptTime (12), 
	GetVoltageRptTime (13), 
	GetPowerRptTime (14), 
	GetEnergyRptTime (15), 
	RecalculateEnergy (16);
	
	private final int value;
	
	private MainsOutLetRequestType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
