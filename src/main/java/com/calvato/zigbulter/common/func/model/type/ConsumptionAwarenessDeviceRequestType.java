/*
 * Numbers the energy metering requests 0 to 4: reading current, voltage, power and energy, and
 * recalculating energy.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum ConsumptionAwarenessDeviceRequestType {
	GetDeviceCurrent (0), 
	GetDeviceVoltage (1), 
	GetDevicePower (2), 
	GetDeviceEnergy (3), 
	RecalculateEnergy (4);
	
	
	private final int value;
	
	private ConsumptionAwarenessDeviceRequestType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
