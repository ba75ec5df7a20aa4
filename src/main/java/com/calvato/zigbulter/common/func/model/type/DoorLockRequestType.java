/*
 * Numbers door lock requests for reading lock and door state, locking, unlocking, keys and users;
 * codes skip 10, 11 and 13 to 17.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum DoorLockRequestType {
	GetLockState (0),
	GetLockType (1),
	GetActuatorEnabled (2),
	GetDoorState (3),
	GetDoorOpenEvents (4),
	GetDoorCloseEvents (5),
	GetOpenPeriod (6),
	LockDoor (7),
	UnLockDoor (8),
	ClearPeriodEventData (9),
	RequestCommonKey (12),
	ChangeActivityTime(18),
	ReadUserIDList(19),
	RefreshLockType(20),
	GetEncryptType (21);
	
	private final int value;
	
	private DoorLockRequestType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
