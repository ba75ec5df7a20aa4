/*
 * Wraps a single pic_data string, which stays null until setPic_data is called.
 */
package com.calvato.zigbulter.common.func.model;

public class GetPicRes extends AbstractModel {
	private String  pic_data;
	
	public String getPic_data() {
		return pic_data;
	}
	public void setPic_data(String pic_data) {
		this.pic_data = pic_data;
	}
}
