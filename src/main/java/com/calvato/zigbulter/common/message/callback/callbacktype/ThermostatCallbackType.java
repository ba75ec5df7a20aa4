/*
 * Maps five thermostat callback constants to code 25 and codes 30 to 33; no constant carries 26 to
 * 29.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum ThermostatCallbackType {

	FanMode(25),
	SetAutoTemp(30),
	GetAutoTemp(31),
	SetAutoStatus(32),
	GetAutoStatus(33);
	
	private int type;
	
	ThermostatCallbackType(int type){
		this.type=type;
	}
	public int  getType(){
		
		return type;
	}
	
}
