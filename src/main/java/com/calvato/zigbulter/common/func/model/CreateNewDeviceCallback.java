/*
 * Carries an IEEE address string, an endpoint string and an integer device id. They are set
 * through the three-argument constructor or the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class CreateNewDeviceCallback extends AbstractModel {

	private String IEEE;
	private String EP;
	private int device_id;

	public CreateNewDeviceCallback() {

	}

	/**
	 * Stores the arguments as given. A no-arg instance leaves IEEE and EP null and device_id 0.
	 */
	public CreateNewDeviceCallback(String IEEE, String EP, int device_id) {
		this.IEEE = IEEE;
		this.EP = EP;
		this.device_id = device_id;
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

	public int getDevice_id() {
		return device_id;
	}

	public void setDevice_id(int device_id) {
		this.device_id = device_id;
	}

}
