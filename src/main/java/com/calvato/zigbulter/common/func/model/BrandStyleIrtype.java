package com.calvato.zigbulter.common.func.model;

/**
 * Item of GetIRCurrentLib.cgi: the IR library (brand, style) in use for one irType.
 */
public class BrandStyleIrtype extends AbstractModel {
	private String brand;
	private String style;
	private int irType;

	public String getBrand() {
		return brand;
	}

	public String getStyle() {
		return style;
	}

	public int getIrType() {
		return irType;
	}
}
