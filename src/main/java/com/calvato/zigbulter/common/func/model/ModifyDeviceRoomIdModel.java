package com.calvato.zigbulter.common.func.model;

/**
 * Sent to ModifyDeviceRoomId.cgi as ieee, ep and new_roomid (as ModifyModeRoomIdModel does).
 */
public class ModifyDeviceRoomIdModel extends AbstractModel {
	private String ieee;
	private String ep;
	private int new_roomid;

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public void setNew_roomid(int new_roomid) {
		this.new_roomid = new_roomid;
	}
}
