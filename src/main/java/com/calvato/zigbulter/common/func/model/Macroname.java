/*
 * Names a macro by a text macroname together with ieee and ep strings, which the constructor or
 * the setters fill.
 */
package com.calvato.zigbulter.common.func.model;

public class Macroname extends AbstractModel {

	private String ieee;
	private String ep;
	private String macroname;

	public Macroname() {
	}

	public Macroname(String iEEE, String eP, String macroname) {
		super();
		ieee = iEEE;
		ep = eP;
		this.macroname = macroname;
	}

	/**
	 * Accessors for ieee and ep use upper-case names, getIEEE and getEP, although the fields
	 * themselves are lower case.
	 */
	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String iEEE) {
		this.ieee = iEEE;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String eP) {
		this.ep = eP;
	}

	public String getMacroname() {
		return macroname;
	}

	public void setMacroname(String macroname) {
		this.macroname = macroname;
	}
}
