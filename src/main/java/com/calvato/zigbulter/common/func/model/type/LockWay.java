/*
 * Maps whether a lock is ordinary (0) or encrypted (1).
 */
package com.calvato.zigbulter.common.func.model.type;

public enum LockWay {
	OrdinaryLock (0),
	EncryptedLock (1),
	ErrorOccurs (-1);
	
	private int value;
	
	private LockWay(int value){
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Any other id, including -1, goes to the default and returns ErrorOccurs.
	 */
	public static LockWay getLockWayEnum(int id){
		LockWay way = null;
		
		switch(id){
		case 0:
			way = OrdinaryLock;
			break;
		case 1:
			way = EncryptedLock;
			break;
		default:
			way = ErrorOccurs;
			break;
		
		}
		
		return way;
	}
}
