package com.calvato.zigbulter.common.func.model;

/**
 * Item of GetIRListByType.cgi: a brand with its region, Chinese and English names and first letter.
 */
public class GetIRListByTypeResData extends AbstractModel {
	private String region;
	private String brandName;
	private String enbrandName;
	private String firstchar;

	public String getRegion() {
		return region;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getEnbrandName() {
		return enbrandName;
	}

	public String getFirstchar() {
		return firstchar;
	}
}
