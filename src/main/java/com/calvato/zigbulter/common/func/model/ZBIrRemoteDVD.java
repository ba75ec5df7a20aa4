/*
 * Holds a device IEEE address and endpoint, brand and model, and a type stored as the int taken
 * from an IR_Remote_DVD_Index value.
 */
package com.calvato.zigbulter.common.func.model;

public class ZBIrRemoteDVD extends AbstractModel {
	private String ieee;
	private String ep;
	private String brand;
	private String model;
	private int type;
	public ZBIrRemoteDVD() {
	}
	/**
	 * Reads type.getValue() once here, so a null type throws NullPointerException and only the int
	 * is kept.
	 */
	public ZBIrRemoteDVD(String iEEE, String eP, String brand,
			String model, IR_Remote_DVD_Index type) {
		super();
		ieee = iEEE;
		ep = eP;
		this.brand = brand;
		this.model = model;
		this.type = type.getValue();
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
	public int getType() {
		return type;
	}
	/**
	 * Takes the typed index, but getType returns the stored int.
	 */
	public void setType(IR_Remote_DVD_Index type) {
		this.type = type.getValue();
	}
	
}
