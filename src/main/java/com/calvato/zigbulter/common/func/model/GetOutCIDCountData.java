/*
 * Pairs an ieee string with an ep string and nothing else; getIEEE and getEP map onto the
 * lowercase fields, and both stay null until set.
 */
package com.calvato.zigbulter.common.func.model;

public class GetOutCIDCountData extends AbstractModel {
	private String ieee;
	private String ep;
	
	public GetOutCIDCountData() {
		super();
	}
	public GetOutCIDCountData(String iEEE, String eP) {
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
