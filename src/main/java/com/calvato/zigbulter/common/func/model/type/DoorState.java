/*
 * Maps door state codes 0 to 4, three of which are error states, to constants, with -1 as a
 * catch-all error.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum DoorState {
	Open (0),
	Closed (1), 
	ErrorJammed (2),
	ErrorForcedOpen (3),
	ErrorUnspecified (4),
	ErrorOccurs (-1);
	
	private final int value;
	
	private DoorState (int value){
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Any id outside 0 to 4, such as -1 or 7, reaches the default and returns ErrorOccurs, so the
	 * result is never null.
	 */
	public static DoorState getDoorStateEnum(int id){
		DoorState state = null;
		
		switch(id){
		case 0:
			state = Open;
			break;
		case 1:
			state = Closed;
			break;
		case 2:
			state = ErrorJammed;
			break;
		case 3: 
			state =  ErrorForcedOpen;
			break;
		case 4:
			state = ErrorUnspecified;
			break;
		default:
			state = ErrorOccurs;
			break;
		
		}
		return state;
	}

}
