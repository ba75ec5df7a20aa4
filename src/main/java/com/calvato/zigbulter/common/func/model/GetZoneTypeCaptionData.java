/*
 * Stores an ieee string, an ep string and an int type that is taken from an IASType.
 */
package com.calvato.zigbulter.common.func.model;

public class GetZoneTypeCaptionData extends AbstractModel {
	private String ieee;
	private String ep;
	/**
	 * Kept as the int from getValue(), so getType returns an int while setType takes an IASType.
	 */
	private int type;
	
	public GetZoneTypeCaptionData() {
		super();
	}

	/**
	 * A null iASType throws NullPointerException, because getValue is called on it.
	 */
	public GetZoneTypeCaptionData(String iEEE, String eP, IASType iASType) {
		super();
		ieee = iEEE;
		ep = eP;
		this.type = iASType.getValue();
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
	public int getType() {
		return type;
	}
	public void setType(IASType iASType) {
		this.type = iASType.getValue();
	}
}
