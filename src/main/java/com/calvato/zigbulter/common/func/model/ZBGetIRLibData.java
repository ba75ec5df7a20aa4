/*
 * Carries a device IEEE address, endpoint, brand and model as four plain String fields; nothing is
 * validated, and the no-argument constructor leaves all four null.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * A wrapper class of data model.
 *
 */
public class ZBGetIRLibData extends AbstractModel {

	private String ieee;
	
	private String ep;

	private String brand;
	
	private String model;

	public ZBGetIRLibData() {
	}

	/**
	 * Parameters run ieee, endpoint, brand, model, matching the field order, and are stored as
	 * given.
	 */
	public ZBGetIRLibData(String iEEE, String eP, String brand, String model) {
		super();
		ieee = iEEE;
		ep = eP;
		this.brand = brand;
		this.model = model;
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

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}
	
}
