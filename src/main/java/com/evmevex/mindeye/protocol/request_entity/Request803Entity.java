package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 803: play back a recording kept on the device or server.
 */
public class Request803Entity {
	private String deviceID;
	private String channelNo;
	private String streamType;
	private String startTime;
	private String endTime;
	private String connectType;

	public Request803Entity(String deviceID, String channelNo, String streamType, String startTime, String endTime, String connectType) {
		this.deviceID = deviceID;
		this.channelNo = channelNo;
		this.streamType = streamType;
		this.startTime = startTime;
		this.endTime = endTime;
		this.connectType = connectType;
	}
}
