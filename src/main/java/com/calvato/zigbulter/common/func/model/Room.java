/*
 * Wraps one RoomStruct so that its string form is the room's name.
 */
package com.calvato.zigbulter.common.func.model;

public class Room extends AbstractModel{
	
	private RoomStruct room;

	public Room() {
		super();
	}
	public Room(RoomStruct room) {
		super();
		this.room = room;
	}

	public RoomStruct getRoom() {
		return room;
	}

	public void setRoom(RoomStruct room) {
		this.room = room;
	}
	/**
	 * Returns room.getRoom_name(). It throws NullPointerException while room is null, as after the
	 * no-arg constructor, and returns null if the name was never set.
	 */
	public String toString(){
		
		return room.getRoom_name();
	}
}
