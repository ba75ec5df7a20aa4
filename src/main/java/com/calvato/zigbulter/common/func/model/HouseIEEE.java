/*
 * Wraps one houseIEEE string; the no-argument constructor leaves it null.
 */
package com.calvato.zigbulter.common.func.model;

public class HouseIEEE  extends AbstractModel{
	
	private String houseIEEE;

	public  HouseIEEE() {
		
	}
	
	public String getHouseIEEE() {
		return houseIEEE;
	}

	public void setHouseIEEE(String houseIEEE) {
		this.houseIEEE = houseIEEE;
	}

	/**
	 * Assigns houseIEEE directly without checking it.
	 */
	public HouseIEEE(String houseIEEE) {
		super();
		this.houseIEEE = houseIEEE;
	}
 
}
