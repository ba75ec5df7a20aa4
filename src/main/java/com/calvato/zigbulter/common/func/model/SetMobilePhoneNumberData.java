/*
 * Carries a request to set a mobile phone number on one device endpoint, named by ieee and ep,
 * with the country code and the number held as separate strings.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 设置手机号码
 * </p>
 * @ClassName SetMobilePhoneNumberData 
 *
 */
public class SetMobilePhoneNumberData extends AbstractModel{
	
	private String ieee;
	private String ep;
	private String country_code;
	private String mobilephone_number;

	public SetMobilePhoneNumberData() {
		super();
	}

	/**
	 * Arguments map in order to ieee, ep, country_code and mobilephone_number; all four are
	 * strings, so passing them out of order still compiles.
	 */
	public SetMobilePhoneNumberData(String iEEE, String eP, String countryCode,
			String mobilePhoneNumber) {
		super();
		ieee = iEEE;
		ep = eP;
		country_code = countryCode;
		mobilephone_number = mobilePhoneNumber;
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
	 * The camel-case accessor names read and write the underscore field names.
	 */
	public String getCountryCode() {
		return country_code;
	}

	public void setCountryCode(String countryCode) {
		country_code = countryCode;
	}

	public String getMobilePhoneNumber() {
		return mobilephone_number;
	}

	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		mobilephone_number = mobilePhoneNumber;
	}
	
	

}
