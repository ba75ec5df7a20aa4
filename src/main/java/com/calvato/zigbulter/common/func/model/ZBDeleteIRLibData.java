/*
 * Carries a device IEEE address and endpoint with a brand and a model string; each field is set
 * directly by the constructor or its setter and defaults to null.
 */
package com.calvato.zigbulter.common.func.model;

public class ZBDeleteIRLibData extends AbstractModel {

	private String ieee;
	
	private String ep;

	private String brand;
	
	private String model;

	public ZBDeleteIRLibData() {
	}

	/**
	 * Brand and model are adjacent String parameters, so swapping them is not caught at compile
	 * time.
	 */
	public ZBDeleteIRLibData(String iEEE, String eP, String brand, String model) {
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
