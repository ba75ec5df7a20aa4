/*
 * One brand and style entry with an identifier string, the infrared device type it belongs to and
 * an image file name.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 品牌-型号，图片路径集合
 */
public class BrandStyle extends AbstractModel{
	/**
	 * 品牌名称
	 */
	private String brand;
	/**
	 * 型号名称
	 */
	private String style;
	/**
	 * 品牌-型号标识
	 */
	private String check;
	/**
	 * 型号对应的红外设备的类型
	 */
	private String devicetype;
	/**
	 * 型号对应的图片文件的名称
	 */
	private String filename;
	
	/**
	 * Stores the five strings as given; nothing ties check to brand and style here.
	 */
	public BrandStyle(String brand, String style, String check,
			String devicetype, String filename) {
		super();
		this.brand = brand;
		this.style = style;
		this.check = check;
		this.devicetype = devicetype;
		this.filename = filename;
	}

	public BrandStyle() {
	}

	/**
	 * Every field is a String, with no validation on either construction path.
	 */
	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getCheck() {
		return check;
	}

	public void setCheck(String check) {
		this.check = check;
	}

	public String getDevicetype() {
		return devicetype;
	}

	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
	
}
