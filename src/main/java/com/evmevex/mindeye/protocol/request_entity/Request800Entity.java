/*
 * Holds the four selectors of request 800, all as Strings; Request801Entity carries deviceType,
 * channelNo and streamType as ints, so the two bodies differ in type.
 */
package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 800: read the parameters of a channel stream.
 */
public class Request800Entity {
	private String deviceID;
	private String deviceType;
	private String channelNo;
	private String streamType;

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setChannelNo(String channelNo) {
		this.channelNo = channelNo;
	}

	public void setStreamType(String streamType) {
		this.streamType = streamType;
	}
}
