/*
 * Carries an ieee string, an ep string and an int count; the IEEE and EP accessors read and write
 * the lowercase fields ieee and ep.
 */
package com.calvato.zigbulter.common.func.model;

public class GetOutCIDArrayData extends AbstractModel {
	private String ieee;
	private String ep;
	/**
	 * Stays 0 when the no-argument constructor is used.
	 */
	private int count;
	public GetOutCIDArrayData() {
		super();
	}
	public GetOutCIDArrayData(String iEEE, String eP, int count) {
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
