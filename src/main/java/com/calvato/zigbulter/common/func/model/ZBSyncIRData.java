/*
 * Holds the same ieee and ep pair as ZBStopSynIRData, but as its own type, so an instance of one
 * cannot be passed where the other is expected.
 */
package com.calvato.zigbulter.common.func.model;

public class ZBSyncIRData extends AbstractModel {
	private String ieee;
	private String ep;
	
	public ZBSyncIRData() {
	}
	
	public ZBSyncIRData(String ieee, String ep) {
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
