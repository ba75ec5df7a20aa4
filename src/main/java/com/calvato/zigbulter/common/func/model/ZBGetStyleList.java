/*
 * Holds a device IEEE address and endpoint plus a brand string; values pass straight through the
 * constructor and setters and default to null.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * A wrapper class of data model.
 *
 */
public class ZBGetStyleList extends AbstractModel {

	private String ieee;
	
	private String ep;
	
	private String brand;

	public ZBGetStyleList() {
	}

	public ZBGetStyleList(String iEEE, String eP, String brand) {
		super();
		ieee = iEEE;
		ep = eP;
		this.brand = brand;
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

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}
	
}
