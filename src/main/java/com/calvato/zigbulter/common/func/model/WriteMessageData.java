/*
 * Bundles a device IEEE address and endpoint with a message string; the constructors and setters
 * assign fields directly, without validation.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 此model没有附带 equals 和hashcode方法
 */
public class WriteMessageData extends AbstractModel {

	private String ieee;
	
	private String ep;
	
	private String message;
	
	/**
	 * Leaves all three fields null until their setters are called.
	 */
	public WriteMessageData() {}

	public WriteMessageData(String iEEE, String eP, String message) {
		super();
		ieee = iEEE;
		ep = eP;
		this.message = message;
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

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
}
