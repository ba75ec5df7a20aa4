/*
 * Holds an ieee and ep string plus a third string, cie_ieee, all set through the constructor or
 * setters and returned unchanged.
 */
package com.calvato.zigbulter.common.func.model;

public class WDGetCIEAddrData extends AbstractModel {
	private String ieee;
	private String ep;
	private String cie_ieee;
	
	public WDGetCIEAddrData() {
	}
	
	/**
	 * Arguments run ieee, ep, then cie_ieee; all are Strings, so their order is not checked by the
	 * compiler.
	 */
	public WDGetCIEAddrData(String IEEE, String EP, String CIE_IEEE) {
		this.ieee = IEEE;
		this.ep = EP;
		this.cie_ieee = CIE_IEEE;
	}
	
	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String IEEE) {
		this.ieee = IEEE;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String EP) {
		this.ep = EP;
	}

	public String getCIE_IEEE() {
		return cie_ieee;
	}

	public void setCIE_IEEE(String CIE_IEEE) {
		this.cie_ieee = CIE_IEEE;
	}
}
