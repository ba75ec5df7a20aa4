/*
 * Holds an integer ID, a Name and three counts (PwdCount, FingerCount, CardCount) as plain mutable
 * fields, built either empty or with every field at once; unlike most models in this package it
 * does not extend AbstractModel.
 */
package com.calvato.zigbulter.common.func.model;

public class DoorLockBindModel {
	
	private int ID;
	private String Name;
	private int PwdCount;
	private int FingerCount;
	private int CardCount;
	
	public DoorLockBindModel() {
		
	}
	
	/**
	 * Arguments are stored in declaration order; the parameter names shadow the fields, so each
	 * assignment needs the this prefix to reach the field.
	 */
	public DoorLockBindModel(int ID, String Name, int PwdCount, int FingerCount, int CardCount){
		this.ID=ID;
		this.Name=Name;
		this.PwdCount=PwdCount;
		this.FingerCount=FingerCount;
		this.CardCount=CardCount;
	}

	public int getID() {
		return ID;
	}

	/**
	 * The parameter iD differs from the field ID only in case, so the bare assignment writes the
	 * field.
	 */
	public void setID(int iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getPwdCount() {
		return PwdCount;
	}

	public void setPwdCount(int pwdCount) {
		PwdCount = pwdCount;
	}

	public int getFingerCount() {
		return FingerCount;
	}

	public void setFingerCount(int fingerCount) {
		FingerCount = fingerCount;
	}

	public int getCardCount() {
		return CardCount;
	}

	public void setCardCount(int cardCount) {
		CardCount = cardCount;
	}
	
	
	
}
