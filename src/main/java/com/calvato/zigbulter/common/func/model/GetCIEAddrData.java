/*
 * Groups three strings: an ieee, an ep and a cie_ieee, each settable through the constructor or
 * its setter.
 */
package com.calvato.zigbulter.common.func.model;

public class GetCIEAddrData extends AbstractModel {

	private String ieee;
	private String ep;
	private String cie_ieee;

	public GetCIEAddrData() {

	}

	/**
	 * Argument order is ieee, ep, cie_ieee; all three are String, so a swap is not caught at
	 * compile time.
	 */
	public GetCIEAddrData(String iEEE, String eP, String cIE_IEEE) {
		ieee = iEEE;
		ep = eP;
		cie_ieee = cIE_IEEE;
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

	public String getCIE_IEEE() {
		return cie_ieee;
	}

	public void setCIE_IEEE(String cIE_IEEE) {
		cie_ieee = cIE_IEEE;
	}

}
