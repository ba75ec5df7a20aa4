package com.calvato.zigbulter.common.func.model;

/**
 * Room index sent to getRoomAllModeInfo.cgi and getEPByRoomIndex.cgi as roomindex; -2 asks for every room.
 */
public class RoomIndex extends AbstractModel {
	private int roomindex;

	public RoomIndex(int roomindex) {
		this.roomindex = roomindex;
	}
}
