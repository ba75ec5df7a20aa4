package com.calvato.zigbulter.common.func.model;

/**
 * Cloud request of regionController/find.do (city list), sent as json={"language":"..."}.
 */
public class CityInfoParam extends AbstractModel {
	private String language;

	public void setLanguage(String language) {
		this.language = language;
	}
}
