package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 702: ask the control center where to watch a camera channel.
 */
public class Request702Entity {
	private int connectType;
	private String deviceID;
	private int channelNo;
	private int streamType;

	public Request702Entity(int connectType, String deviceID, int channelNo, int streamType) {
		this.connectType = connectType;
		this.deviceID = deviceID;
		this.channelNo = channelNo;
		this.streamType = streamType;
	}
}
