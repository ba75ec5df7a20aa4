/*
 * Holds a country code and a mobile number as two separate strings, returned exactly as set with
 * no formatting or validation.
 */
package com.calvato.zigbulter.common.func.model;

public class WDMobileData extends AbstractModel {
	private String countrycode;
	private String mobilephonenum;
	
	public WDMobileData() {
	}
	
	/**
	 * Country code comes first, then the number; both are Strings, so swapping them still
	 * compiles.
	 */
	public WDMobileData(String countrycode, String mobilephonenum) {
		this.countrycode = countrycode;
		this.mobilephonenum = mobilephonenum;
	}

	public String getCountrycode() {
		return countrycode;
	}

	public void setCountrycode(String countrycode) {
		this.countrycode = countrycode;
	}

	public String getMobilephonenum() {
		return mobilephonenum;
	}

	public void setMobilephonenum(String mobilephonenum) {
		this.mobilephonenum = mobilephonenum;
	}
}
