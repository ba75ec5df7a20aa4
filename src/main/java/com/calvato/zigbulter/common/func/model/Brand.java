package com.calvato.zigbulter.common.func.model;

/**
 * A brand name. Sent to GetStyleDataInformationByBrand.cgi as name and read back as an item of
 * ZBGetBrandDataInformation.cgi (BrandArrayList).
 */
public class Brand extends AbstractModel {
	private String name;

	public Brand() {
	}

	public Brand(String name) {
		this.name = name;
	}
}
