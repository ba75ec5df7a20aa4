/*
 * Gives the integer codes for door lock binding operations: unBind 0, delete 1, bind 2.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum BindDoorLockOperationType {
	unBind (0),
	delete (1),
	bind (2);
	
	private final int value;
	
	private BindDoorLockOperationType(int value){
		this.value = value;
	}
	
	public int getValue(){
		return this.value;
	}
}
