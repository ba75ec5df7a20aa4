/*
 * Identifies a device reporting low battery by its IEEE and EP strings, both null until set
 * through the constructor or the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class DeviceLowBatteryDataCallback extends AbstractModel {
	
	private String IEEE;
	private String EP;
	public DeviceLowBatteryDataCallback(){
		
	}
	public DeviceLowBatteryDataCallback(String iEEE, String eP) {
		super();
		IEEE = iEEE;
		EP = eP;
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
	
}
