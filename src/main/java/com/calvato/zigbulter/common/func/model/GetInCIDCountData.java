/*
 * Holds an ieee and ep string pair, both null after the no-argument constructor until the
 * two-argument constructor or the setters supply them.
 */
package com.calvato.zigbulter.common.func.model;

public class GetInCIDCountData extends AbstractModel {

	private String ieee;
	private String ep;
	
	public GetInCIDCountData() {
		
	}

	public GetInCIDCountData(String iEEE, String eP) {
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
