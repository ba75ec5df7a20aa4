/*
 * Stores a device IEEE address and endpoint as two strings with direct getters and setters and no
 * checks.
 */
package com.calvato.zigbulter.common.func.model;

public class ZBGetIRLocalData extends AbstractModel {

	private String ieee;
	
	private String ep;

	public ZBGetIRLocalData() {
	}

	public ZBGetIRLocalData(String iEEE, String eP) {
		super();
		ieee = iEEE;
		ep = eP;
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
	
}
