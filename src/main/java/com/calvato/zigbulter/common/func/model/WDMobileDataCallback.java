/*
 * Pairs an ieee and ep string with a WDMobileData value, stored by reference and returned by
 * getWdmd as the same object.
 */
package com.calvato.zigbulter.common.func.model;

public class WDMobileDataCallback extends AbstractModel {
	private String IEEE;
	private String EP;
	private WDMobileData wdmd;
	
	public WDMobileDataCallback() {
	}
	
	public WDMobileDataCallback(String iEEE, String eP, WDMobileData wdmd) {
		this.IEEE = iEEE;
		this.EP = eP;
		this.wdmd = wdmd;
	}

	public String getIEEE() {
		return IEEE;
	}

	/**
	 * Parameter and field differ only in case, so the field is assigned without this.
	 */
	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}

	public String getEP() {
		return EP;
	}

	public void setEP(String eP) {
		EP = eP;
	}

	public WDMobileData getWdmd() {
		return wdmd;
	}

	public void setWdmd(WDMobileData wdmd) {
		this.wdmd = wdmd;
	}
}
