/*
 * Carries an ieee and ep string pair; both stay null with the no-argument constructor.
 */
package com.calvato.zigbulter.common.func.model;

public class SyncMacroIRData extends AbstractModel {
	private String ieee;
	private String ep;
	
	public SyncMacroIRData() {
		
	}
	
	public SyncMacroIRData(String ieee, String ep) {
		this.ieee = ieee;
		this.ep = ep;
	}

	public String getIEEE() {
		return ieee;
	}

	/**
	 * The parameter differs from the field only in case, so no this prefix is needed.
	 */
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
