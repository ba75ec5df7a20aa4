/*
 * Maps lock mechanism codes 0 to 2 to constants.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum LockType {
	Deadbolt (0),
	Magnetic (1), 
	Other (2), 
	ErrorOccurs (-1);
	
	
	
	private final int value;
	
	private LockType(int value){
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Unknown ids such as 3 or -1 fall to the default and return ErrorOccurs, never null.
	 */
	public static LockType getLockTypeEnum(int id){
		LockType type = null;
		
		switch(id){
		case 0:
			type = Deadbolt;
			break;
		case 1:
			type = Magnetic;
			break;
		case 2:
			type = Other;
			break;
		default:
			type = ErrorOccurs;
			break;
		}
		
		return type;
	}

}
