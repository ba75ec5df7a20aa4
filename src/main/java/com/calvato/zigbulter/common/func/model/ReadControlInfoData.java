/*
 * Holds ieee, ep and superkey strings together with an int index, set through the constructor or
 * setters.
 */
package com.calvato.zigbulter.common.func.model;

public class ReadControlInfoData extends AbstractModel {
	public ReadControlInfoData() {
		super();
	}

	/**
	 * Although there is no explicit super() call, Java still calls the superclass no-argument
	 * constructor here, just as the other constructor does.
	 */
	public ReadControlInfoData(String iEEE, String eP, String superkey,
			int index) {
		ieee = iEEE;
		ep = eP;
		this.superkey = superkey;
		this.index=index;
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
	public String getSuperkey() {
		return superkey;
	}
	public void setSuperkey(String superkey) {
		this.superkey = superkey;
	}
	
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}



	private String ieee;
	private String ep;
	private String superkey;
	private int index;

}
