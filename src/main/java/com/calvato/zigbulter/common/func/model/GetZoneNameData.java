/*
 * Holds an ieee string, an ep string and a name string; the accessors for the first two use the
 * uppercase names IEEE and EP.
 */
package com.calvato.zigbulter.common.func.model;

public class GetZoneNameData extends AbstractModel {
	private String ieee;
	private String ep;
	/**
	 * Null until it is given through the constructor or setName.
	 */
	private String name;
	
	public GetZoneNameData() {
		super();
	}
	
	public GetZoneNameData(String iEEE, String eP, String name) {
		super();
		ieee = iEEE;
		ep = eP;
		this.name = name;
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
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
