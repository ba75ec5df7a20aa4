/*
 * Carries a device IEEE address and endpoint, brand and model, and a long command sequence number
 * as plain fields with no validation.
 */
package com.calvato.zigbulter.common.func.model;

public class ZBIrRemoteControl extends AbstractModel {

	private String ieee;
	
	private String ep;

	private String brand;
	
	private String model;
	
	private long commd_sequence;
	
	/**
	 * Leaves the strings null and the sequence at 0.
	 */
	public ZBIrRemoteControl() {
		super();
	}

	/**
	 * Brand and model are adjacent String parameters; the sequence is a long, so an int argument
	 * widens without a cast.
	 */
	public ZBIrRemoteControl(String iEEE, String eP, String brand, String model,
			long commdSequence) {
		super();
		ieee = iEEE;
		ep = eP;
		this.brand = brand;
		this.model = model;
		commd_sequence = commdSequence;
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

	public long getCommdSequence() {
		return commd_sequence;
	}

	public void setCommdSequence(long commdSequence) {
		commd_sequence = commdSequence;
	}
	
}
