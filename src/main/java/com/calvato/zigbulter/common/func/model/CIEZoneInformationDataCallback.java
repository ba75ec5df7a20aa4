/*
 * Pairs an IEEE string and an EP string with one CIEZoneInformation object, stored by reference
 * through the constructor or setCzi.
 */
package com.calvato.zigbulter.common.func.model;

public class CIEZoneInformationDataCallback extends AbstractModel {
	private String IEEE;
	private String EP;
	/**
	 * Null until it is set; getCzi returns the same object, so edits made to it change what this
	 * holder reports.
	 */
	private CIEZoneInformation czi;

	public CIEZoneInformationDataCallback() {
	}

	public CIEZoneInformationDataCallback(String iEEE,
			String eP, CIEZoneInformation czi) {
		super();
		IEEE = iEEE;
		EP = eP;
		this.czi = czi;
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

	public CIEZoneInformation getCzi() {
		return czi;
	}

	public void setCzi(CIEZoneInformation czi) {
		this.czi = czi;
	}

}
