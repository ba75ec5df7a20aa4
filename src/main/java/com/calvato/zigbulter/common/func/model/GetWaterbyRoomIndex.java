/*
 * Carries two ints, room and operator, set either together through the two-argument constructor or
 * one at a time through the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class GetWaterbyRoomIndex  extends AbstractModel {

	
	/**
	 * Both fields stay 0 with the no-argument constructor.
	 */
	private int  room;
	private int  operator;
	
	
	
	public GetWaterbyRoomIndex() {
		super();
	}
	public int getRoom() {
		return room;
	}
	public void setRoom(int room) {
		this.room = room;
	}
	public int getOperator() {
		return operator;
	}
	public void setOperator(int operator) {
		this.operator = operator;
	}
	public GetWaterbyRoomIndex(int room, int operator) {
		super();
		this.room = room;
		this.operator = operator;
	}
	

}
