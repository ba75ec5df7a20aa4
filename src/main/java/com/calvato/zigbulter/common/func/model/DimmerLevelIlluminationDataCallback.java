/*
 * Carries a device's IEEE and EP strings together with an array of DimmerLevelIllumination
 * entries.
 */
package com.calvato.zigbulter.common.func.model;

public class DimmerLevelIlluminationDataCallback extends AbstractModel {
	/**
	 * A new object starts with ten null slots; the three-argument constructor and setDimdata
	 * replace the array with the caller's own, whatever its length, and getDimdata returns that
	 * same array.
	 */
	private DimmerLevelIllumination[] dimdata=new DimmerLevelIllumination[10];
	
	private String IEEE;
	private String EP;
	public DimmerLevelIlluminationDataCallback(){
		
	}
	public DimmerLevelIlluminationDataCallback(String iEEE, String eP,DimmerLevelIllumination[] dimdata) {
		super();
		IEEE = iEEE;
		EP = eP;
		this.dimdata=dimdata;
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
	public DimmerLevelIllumination[] getDimdata() {
		return dimdata;
	}
	public void setDimdata(DimmerLevelIllumination[] dimdata) {
		this.dimdata = dimdata;
	}
	
}
