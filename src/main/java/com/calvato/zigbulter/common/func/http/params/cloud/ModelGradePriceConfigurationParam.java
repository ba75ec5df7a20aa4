/*
 * Plain mutable holder for a price type, a region code and a language as strings, with a full
 * constructor and getters and setters. Nothing is validated, so any field may be null.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

public class ModelGradePriceConfigurationParam {
	private String priceType;
	private String regionCode;
	private String language;

	
	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Leaves all three fields null until the setters fill them.
	 */
	public ModelGradePriceConfigurationParam(){	
	}

	/**
	 * Assigns the arguments as given, including nulls.
	 */
	public ModelGradePriceConfigurationParam(String priceType, String regionCode, String language) {
		super();
		this.priceType = priceType;
		this.regionCode = regionCode;
		this.language = language;
	}

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
}
