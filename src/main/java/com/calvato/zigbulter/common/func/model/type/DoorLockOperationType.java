/*
 * Holds two door lock operation codes, 25 for fingerprint count and 35 for control info.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum DoorLockOperationType {
	ReadFingerprintCount (25),
	ReadDoorLockControlInfo (35);
	
	private final int value;
	
	private DoorLockOperationType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
