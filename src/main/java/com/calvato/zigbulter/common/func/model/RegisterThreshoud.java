/*
 * Holds three long values, nwk_addr, ep and threshold_value, set through the constructor or
 * setters with no range check.
 */
package com.calvato.zigbulter.common.func.model;

public class RegisterThreshoud extends AbstractModel {

	private long nwk_addr;
	private long ep;
	private long threshold_value;

	public RegisterThreshoud() {
	}

	/**
	 * The three longs are stored by position, so a misordered call compiles and stores values in
	 * the wrong fields.
	 */
	public RegisterThreshoud(long nwkAddr, long eP, long thresholdvalue) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		threshold_value = thresholdvalue;
	}

	public long getNwkAddr() {
		return nwk_addr;
	}

	public void setNwkAddr(long nwkAddr) {
		nwk_addr = nwkAddr;
	}

	public long getEP() {
		return ep;
	}

	public void setEP(long eP) {
		ep = eP;
	}

	public long getThresholdvalue() {
		return threshold_value;
	}

	public void setThresholdvalue(long thresholdvalue) {
		threshold_value = thresholdvalue;
	}
}
