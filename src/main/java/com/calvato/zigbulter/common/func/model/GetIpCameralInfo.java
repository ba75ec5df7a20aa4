package com.calvato.zigbulter.common.func.model;

/**
 * Room index sent to zbgetIPCameraInfo.cgi as roomindex; -2 asks for the cameras of every room.
 */
public class GetIpCameralInfo extends AbstractModel {
	private int roomindex;

	public GetIpCameralInfo(int roomindex) {
		this.roomindex = roomindex;
	}
}
