package com.calvato.zigbulter.common.func.model;

import java.io.Serializable;

/**
 * An IR brand and style to try (checked 1 = already verified, matchPercent as shown); passed to
 * the test screens inside an Intent, hence Serializable.
 */
public class BrandStyleOnly extends AbstractModel implements Serializable {
	private String brand;
	private String style;
	private int checked;
	private String matchPercent;

	public BrandStyleOnly(String brand, String style, int checked, String matchPercent) {
		this.brand = brand;
		this.style = style;
		this.checked = checked;
		this.matchPercent = matchPercent;
	}

	public String getBrand() {
		return brand;
	}

	public String getStyle() {
		return style;
	}

	public int getChecked() {
		return checked;
	}

	public String getMatchPercent() {
		return matchPercent;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}
}
