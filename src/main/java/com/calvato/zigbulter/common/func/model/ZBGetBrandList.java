/*
 * Holds just a device IEEE address and endpoint as two settable strings, both null after the
 * no-argument constructor.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * A wrapper class of data model.
 *
 */
public class ZBGetBrandList extends AbstractModel {

	private String ieee;
	
	private String ep;

	public ZBGetBrandList() {
	}

	public ZBGetBrandList(String iEEE, String eP) {
		super();
		ieee = iEEE;
		ep = eP;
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
	
}
