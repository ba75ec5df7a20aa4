package com.calvato.modelib.model;

/**
 * Chinese and English description of a device model, looked up by model ID.
 */
public class DescriptionModel {
	private String zhDescription;
	private String enDescription;

	public DescriptionModel(String zhDescription, String enDescription) {
		this.zhDescription = zhDescription;
		this.enDescription = enDescription;
	}

	public String getZhDescription() {
		return zhDescription;
	}

	public String getEnDescription() {
		return enDescription;
	}
}
