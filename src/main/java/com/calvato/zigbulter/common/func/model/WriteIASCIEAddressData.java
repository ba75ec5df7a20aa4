/*
 * Holds a device IEEE address and endpoint together with a second IEEE address, ieee_cie, as plain
 * settable fields with no checks.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 此model没有附带 equals 和hashcode方法
 *
 */
public class WriteIASCIEAddressData extends AbstractModel {

	private String ieee;
	
	private String ep;
	
	private String ieee_cie;
	
	public WriteIASCIEAddressData() {}

	/**
	 * Argument order is device IEEE, endpoint, then the CIE IEEE address.
	 */
	public WriteIASCIEAddressData(String iEEE, String eP, String iEEE_CIE) {
		super();
		ieee = iEEE;
		ep = eP;
		ieee_cie = iEEE_CIE;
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

	public String getIEEE_CIE() {
		return ieee_cie;
	}

	public void setIEEE_CIE(String iEEE_CIE) {
		ieee_cie = iEEE_CIE;
	}
	
	
}
