package com.calvato.zigbulter.common.func.model;

/**
 * Sent to zbAddRoomDataMain.cgi as rid, roomname and roompic (the keys of zbAddRoomDataMainModel).
 */
public class AddRoomModel extends AbstractModel {
	private int rid;
	private String roomname;
	private String roompic;

	public void setRid(int rid) {
		this.rid = rid;
	}

	public void setRoomname(String roomname) {
		this.roomname = roomname;
	}

	public void setRoompic(String roompic) {
		this.roompic = roompic;
	}
}
