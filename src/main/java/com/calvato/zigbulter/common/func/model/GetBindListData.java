/*
 * Holds an ieee and ep string pair; the accessors use upper-case IEEE and EP names while the
 * fields are lower-case.
 */
package com.calvato.zigbulter.common.func.model;

public class GetBindListData extends AbstractModel {

	private String ieee;
	private String ep;
	
	public GetBindListData() {
		
	}

	public GetBindListData(String iEEE, String eP) {
		ieee = iEEE;
		ep = eP;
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
}
