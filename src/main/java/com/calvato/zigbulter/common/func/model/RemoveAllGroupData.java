/*
 * Holds just an ieee and an ep string.
 */
package com.calvato.zigbulter.common.func.model;

public class RemoveAllGroupData extends AbstractModel {

	/**
	 * Leaves both fields null.
	 */
	public RemoveAllGroupData() {
	}

	public RemoveAllGroupData(String iEEE, String eP) {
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

	private String ieee;
	private String ep;

}
