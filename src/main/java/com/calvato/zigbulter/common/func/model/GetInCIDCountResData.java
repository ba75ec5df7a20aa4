/*
 * Holds an ieee and ep pair with an int count, set through the three-argument constructor or
 * setters; count defaults to 0 and is stored without a range check.
 */
package com.calvato.zigbulter.common.func.model;

public class GetInCIDCountResData extends AbstractModel {

	private String ieee;
	private String ep;
	private int count;
	
	public GetInCIDCountResData() {
		
	}

	public GetInCIDCountResData(String iEEE, String eP, int count) {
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
