/*
 * Maps lock state codes 0 to 2 to constants, with ErrorOccurs (-1) for anything else.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum LockState {
	NotFullylocked (0),
	Locked (1), 
	Unlocked (2), 
	ErrorOccurs (-1);
	
	
	private final int value;
	
	private LockState(int value){
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	public static LockState getLockStateEnum (int id){
		// Every id outside 0 to 2 hits the default, so null is never returned.
		LockState state = null;
		
		switch(id){
		case 0:
			state =  NotFullylocked;
			break;
		case 1:
			state = Locked;
			break;
		case 2:
			state = Unlocked;
			break;
		default:
			state = ErrorOccurs;
			break;
		}
		
		return state;
	}

}
