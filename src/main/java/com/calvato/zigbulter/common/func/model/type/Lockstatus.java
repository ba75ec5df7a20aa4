/*
 * Codes lock status as 1 for lock, 2 for unlock and -1 for error.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum Lockstatus {
	Lock (1),
	Unlock (2),
	ErrorOccurs (-1);
	
	private final int value;
	
	private Lockstatus (int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
