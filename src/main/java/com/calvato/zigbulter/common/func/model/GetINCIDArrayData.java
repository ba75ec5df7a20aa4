/*
 * Holds an ieee and ep pair with an int count, each set through the constructor or setters; count
 * is stored as given with no range check.
 */
package com.calvato.zigbulter.common.func.model;

public class GetINCIDArrayData extends AbstractModel {

	private String ieee;
	private String ep;
	private int count;
	
	public GetINCIDArrayData() {
		
	}

	public GetINCIDArrayData(String iEEE, String eP, int count) {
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
