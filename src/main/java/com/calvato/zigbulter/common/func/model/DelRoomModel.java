package com.calvato.zigbulter.common.func.model;

/**
 * Sent to zbDeleteRoomDataMainByID.cgi as rid.
 */
public class DelRoomModel extends AbstractModel {
	private int rid;

	public void setRid(int rid) {
		this.rid = rid;
	}
}
