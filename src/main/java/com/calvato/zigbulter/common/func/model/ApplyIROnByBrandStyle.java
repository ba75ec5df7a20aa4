package com.calvato.zigbulter.common.func.model;

/**
 * Sent to ApplyIROnByBrandStyle.cgi as ieee, ep, brand and style.
 */
public class ApplyIROnByBrandStyle extends AbstractModel {
	private String ieee;
	private String ep;
	private String brand;
	private String style;

	public ApplyIROnByBrandStyle(String ieee, String ep, String brand, String style) {
		this.ieee = ieee;
		this.ep = ep;
		this.brand = brand;
		this.style = style;
	}
}
