/*
 * Converts a busy flag between integer codes and constants.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum BusyStatus {
	Busy(1),
	Idle(0),
	ErrorOccurs(-1);
	
	
	private final int value;
	
	private BusyStatus(int value){
		this.value = value;
	}
	
	public int getValue(){
		return this.value;
	}
	public static BusyStatus getBusyStatusEnum(int value){
		// Starting from ErrorOccurs means any code but 0 or 1, for example 7, falls through to it
		// without a default branch.
		BusyStatus busyStatus = ErrorOccurs;
		switch(value){
		case 1:
			busyStatus = Busy;
			break;
		case 0:
			busyStatus = Idle;
			break;	
		
		}
		return busyStatus;
		
	}
	
}
