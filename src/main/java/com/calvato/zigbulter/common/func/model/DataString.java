package com.calvato.zigbulter.common.func.model;

/**
 * Already URL-encoded text sent to addLocationActiveInfo.cgi as data.
 */
public class DataString extends AbstractModel {
	private String data;

	public DataString(String data) {
		this.data = data;
	}
}
