package com.calvato.zigbulter.common.func.model;

/**
 * Sent to IRDownLoad.cgi as ieee, ep, irtype, brand and style (the keys of TempIRDownLoad).
 */
public class IRDownload extends AbstractModel {
	private String ieee;
	private String ep;
	private String irtype;
	private String brand;
	private String style;

	public IRDownload(String ieee, String ep, String irtype, String brand, String style) {
		this.ieee = ieee;
		this.ep = ep;
		this.irtype = irtype;
		this.brand = brand;
		this.style = style;
	}
}
