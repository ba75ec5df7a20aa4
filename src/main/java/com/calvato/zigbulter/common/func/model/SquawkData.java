/*
 * Carries a squawk command for one device endpoint: ieee and ep name the target and wdsd holds the
 * WDSquawkData settings.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 设置WD模块的声音发生器的指令
 * </p>
 * @ClassName SquawkData 
 *
 */
public class SquawkData extends AbstractModel{

	private String ieee;
	private String ep;
	/**
	 * wdsd is held by reference and is null after the no-argument constructor.
	 */
	private WDSquawkData wdsd;

	public SquawkData() {
		super();
	}

	public SquawkData(String iEEE, String eP, WDSquawkData wdsd) {
		super();
		ieee = iEEE;
		ep = eP;
		this.wdsd = wdsd;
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

	public WDSquawkData getWdsd() {
		return wdsd;
	}

	public void setWdsd(WDSquawkData wdsd) {
		this.wdsd = wdsd;
	}
	
	

}
