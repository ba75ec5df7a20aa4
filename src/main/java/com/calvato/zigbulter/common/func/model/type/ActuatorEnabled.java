/*
 * Maps an actuator's enabled flag between its integer code and a constant, with -1 kept for
 * errors.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum ActuatorEnabled {
	Disabled (0), 
	Enabled (1), 
	ErrorOccurs (-1);
	
	private final int value;
	
	private ActuatorEnabled (int value){
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Any code other than 0 or 1, such as 5, falls to the default and gives ErrorOccurs, so the
	 * result is never null.
	 */
	public static ActuatorEnabled getActuatorEnabledEnum(int id){
		ActuatorEnabled status = null;
		
		switch(id){
		case 0:
			status = Disabled;
			break;
		case 1:
			status = Enabled;
			break;
		default:
			status = ErrorOccurs;
			break;
		
		}
		return status;
	}

}
