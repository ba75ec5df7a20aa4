/*
 * Wraps a list of DoorLockBindModel entries, which is null after the empty constructor; the other
 * constructor and setDoorLockBindList store the caller's list reference, and getDoorLockBindList
 * hands that same list back.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class DoorLockBindArray extends AbstractModel {
	private ArrayList<DoorLockBindModel> DoorLockBindList = null;

	public DoorLockBindArray() {
	}

	public DoorLockBindArray(ArrayList<DoorLockBindModel> DoorLockBindList) {
		this.DoorLockBindList = DoorLockBindList;
	}

	public ArrayList<DoorLockBindModel> getDoorLockBindList() {
		return DoorLockBindList;
	}

	public void setDoorLockBindList(ArrayList<DoorLockBindModel> doorLockBindList) {
		DoorLockBindList = doorLockBindList;
	}
	
}
