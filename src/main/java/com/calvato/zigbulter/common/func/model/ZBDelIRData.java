/*
 * Carries a device IEEE address and endpoint, brand, model and a long command sequence as plain
 * fields with no checks.
 */
package com.calvato.zigbulter.common.func.model;

public class ZBDelIRData extends AbstractModel {

	private String ieee;
	
	private String ep;

	private String brand;
	
	private String model;
	
	/**
	 * Stays 0 when the no-argument constructor is used.
	 */
	private long commd_sequence;

	public ZBDelIRData() {
	}

	/**
	 * Brand and model are adjacent String parameters, so passing them swapped compiles silently;
	 * the sequence takes any long.
	 */
	public ZBDelIRData(String iEEE, String eP, String brand, String model,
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
