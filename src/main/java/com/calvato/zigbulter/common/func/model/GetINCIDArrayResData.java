/*
 * Holds an ieee and ep pair with an in_cid_array string, kept as text and not parsed here.
 */
package com.calvato.zigbulter.common.func.model;

public class GetINCIDArrayResData extends AbstractModel {

	private String ieee;
	private String ep;
	private String in_cid_array;
	
	public GetINCIDArrayResData() {
		
	}

	public GetINCIDArrayResData(String iEEE, String eP, String inCIDArray) {
		ieee = iEEE;
		ep = eP;
		in_cid_array = inCIDArray;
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
	 * The accessor pair uses the name InCIDArray while the field is in_cid_array; search for both
	 * spellings when renaming.
	 */
	public String getInCIDArray() {
		return in_cid_array;
	}

	public void setInCIDArray(String inCIDArray) {
		in_cid_array = inCIDArray;
	}
	
}
