package com.calvato.zigbulter.common.func.model;

/**
 * Sent to getPic.cgi as pic_path.
 */
public class GetPic extends AbstractModel {
	private String pic_path;

	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}
}
