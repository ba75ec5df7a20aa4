/*
 * Pairs a houseIEEE string with a deviceType string; both are null after the no-argument
 * constructor and are set together by the two-argument one.
 */
package com.calvato.zigbulter.common.func.model;

public class HouseIEEEandDieviceType  extends AbstractModel{
	
	private String houseIEEE;
	/**
	 * A free string; no values are checked here.
	 */
	private String deviceType;
	public  HouseIEEEandDieviceType() {
		
	}
	public String getHouseIEEE() {
		return houseIEEE;
	}
	public void setHouseIEEE(String houseIEEE) {
		this.houseIEEE = houseIEEE;
	}
	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	
	public HouseIEEEandDieviceType(String houseIEEE, String deviceType) {
		super();
		this.houseIEEE = houseIEEE;
		this.deviceType = deviceType;
	}
	
 
}
