/*
 * Holds a list of Room objects as one model value.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class RoomArray extends AbstractModel{

	/**
	 * Null until set. getRoomDatas returns this same list, so changes a caller makes to it change
	 * this object's contents.
	 */
	private ArrayList<Room> roomDatas = null;

	public RoomArray() {
		super();
	}
	public RoomArray(ArrayList<Room> roomDatas) {
		super();
		this.roomDatas = roomDatas;
	}

	public ArrayList<Room> getRoomDatas() {
		return roomDatas;
	}

	public void setRoomDatas(ArrayList<Room> roomDatas) {
		this.roomDatas = roomDatas;
	}
	
	
}
