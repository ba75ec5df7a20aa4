/*
 * Adds an int count to the same ieee and ep pair used by GetOutCIDCountData, with the same
 * accessor names for those two strings.
 */
package com.calvato.zigbulter.common.func.model;

public class GetOutCIDCountResData extends AbstractModel {
	private String ieee;
	private String ep;
	/**
	 * Zero unless set through the constructor or setCount.
	 */
	private int count;
	
	
	public GetOutCIDCountResData() {
		super();
	}
	public GetOutCIDCountResData(String iEEE, String eP, int count) {
		super();
		ieee = iEEE;
		ep = eP;
		this.count = count;
	}
	public String getIEEE() {
		return ieee;
	}
	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}
	public String getEP() {
		return ep;
	}
	public void setEP(String eP) {
		ep = eP;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
