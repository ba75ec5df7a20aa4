/*
 * Bundles an ieee string, an ep string and out_cid_array, which is kept as a single String rather
 * than a collection and exposed through accessors named OutCIDArray.
 */
package com.calvato.zigbulter.common.func.model;

public class GetOutCIDArrayResData extends AbstractModel {
	private String ieee;
	private String ep;
	private String out_cid_array;
	 
	
	public GetOutCIDArrayResData() {
		super();
	}
	public GetOutCIDArrayResData(String iEEE, String eP, String outCIDArray) {
		ieee = iEEE;
		ep = eP;
		out_cid_array = outCIDArray;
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
	 * Returns the stored string as it is; no parsing into separate entries happens here.
	 */
	public String getOutCIDArray() {
		return out_cid_array;
	}
	public void setOutCIDArray(String outCIDArray) {
		out_cid_array = outCIDArray;
	}
	 
}
