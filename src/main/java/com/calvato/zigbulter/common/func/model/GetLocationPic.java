/*
 * Holds a pic_data string and a request_id string, each with a getter and setter; request_id is
 * also public and can be set directly.
 */
package com.calvato.zigbulter.common.func.model;

public class GetLocationPic extends AbstractModel {
    private String pic_data ;
    public String request_id;
	public String getPic_data() {
		return pic_data;
	}

	public void setPic_data(String pic_data) {
		this.pic_data = pic_data;
	}

	public String getRequest_id() {
		return request_id;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

}
