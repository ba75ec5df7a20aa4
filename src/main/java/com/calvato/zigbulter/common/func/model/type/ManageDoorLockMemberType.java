package com.calvato.zigbulter.common.func.model.type;

public enum ManageDoorLockMemberType {
	/**
	 * add new member into doorlock
	 */
	AddDoorlockMember(0),
	/**
	 * rename the doorlock member
	 */
	RenameDoorLockMember(1),
	/**
	 * delete doorlock member
	 */
	DeleteDoorLockMember(2);
	
	private final int value;
	
	private ManageDoorLockMemberType(int value){
		this.value = value;
	}
	
	/**
	 * Returns 0 for add, 1 for rename, 2 for delete, matching ordinal().
	 */
	public int getValue() {
		return value;
	}

}
