/*
 * Carries the result of a dimmer illumination setting for one device endpoint, identified by the
 * IEEE and EP strings, with an integer status code.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 设置调光照度的返回值
 * </p>
 * @ClassName SetDimmerIlluminationDataCallback 
 *
 */
public class SetDimmerIlluminationDataCallback extends AbstractModel{

	private String IEEE;
	private String EP;
	/**
	 * status is stored as given and not interpreted here; it stays 0 after the no-argument
	 * constructor.
	 */
	private int status;

	public SetDimmerIlluminationDataCallback() {
		super();
	}

	public SetDimmerIlluminationDataCallback(String iEEE, String eP, int status) {
		super();
		IEEE = iEEE;
		EP = eP;
		this.status = status;
	}

	public String getIEEE() {
		return IEEE;
	}

	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}

	public String getEP() {
		return EP;
	}

	public void setEP(String eP) {
		EP = eP;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	
}
