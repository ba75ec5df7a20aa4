/*
 * Carries a device IEEE address and endpoint, a path string named ir_path and a boolean check
 * flag; the class only stores and returns these values.
 */
package com.calvato.zigbulter.common.func.model;

public class ZBImportIRLib extends AbstractModel {
	
	private String ieee;
	
	private String ep;
	
	private String ir_path;
	
	/**
	 * Defaults to false when the no-argument constructor is used.
	 */
	private boolean check;

	public ZBImportIRLib() {
	}

	public ZBImportIRLib(String iEEE, String eP, String iRPath, boolean check) {
		super();
		ieee = iEEE;
		ep = eP;
		ir_path = iRPath;
		this.check = check;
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

	/**
	 * Accessors use IRPath while the field is ir_path.
	 */
	public String getIRPath() {
		return ir_path;
	}

	public void setIRPath(String iRPath) {
		ir_path = iRPath;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
	
}
