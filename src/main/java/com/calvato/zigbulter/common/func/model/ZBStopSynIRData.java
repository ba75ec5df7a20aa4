/*
 * Carries an ieee string and an ep string for a stop-sync IR request; the no-argument constructor
 * leaves both null until the setters fill them.
 */
package com.calvato.zigbulter.common.func.model;

public class ZBStopSynIRData extends AbstractModel {
	private String ieee;
	private String ep;
	
	public ZBStopSynIRData(){
		
	}

	public ZBStopSynIRData(String ieee, String ep) {
		this.ieee = ieee;
		this.ep = ep;
	}

	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String iEEE) {
		this.ieee = iEEE;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String ep) {
		this.ep = ep;
	}

	
}
