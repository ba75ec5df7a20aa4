/*
 * Carries a device IEEE address and endpoint, a brand and a model, and a long command sequence
 * number as plain fields; nothing is checked or derived.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * A wrapper class of data model.
 *
 */
public class ZBAddIRData extends AbstractModel {

	private String ieee;
	
	private String ep;

	private String brand;
	
	private String model;
	
	/**
	 * A primitive long, so the no-argument constructor leaves it at 0 rather than null.
	 */
	private long commd_sequence;

	public ZBAddIRData() {
	}

	public ZBAddIRData(String iEEE, String eP, String brand, String model,
			long commdSequence) {
		super();
		ieee = iEEE;
		ep = eP;
		this.brand = brand;
		this.model = model;
		this.commd_sequence = commdSequence;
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

	/**
	 * Accessor names use CommdSequence while the field is commd_sequence.
	 */
	public long getCommdSequence() {
		return commd_sequence;
	}

	public void setCommdSequence(long commdSequence) {
		this.commd_sequence = commdSequence;
	}
	
}
