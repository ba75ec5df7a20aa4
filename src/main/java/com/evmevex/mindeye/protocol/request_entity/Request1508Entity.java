package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 1508: receive video straight from a device channel.
 */
public class Request1508Entity {
	private String deviceID;
	private String channelNo;
	private String streamType;
	private String account;

	public Request1508Entity(String deviceID, String channelNo, String streamType, String account) {
		this.deviceID = deviceID;
		this.channelNo = channelNo;
		this.streamType = streamType;
		this.account = account;
	}
}
