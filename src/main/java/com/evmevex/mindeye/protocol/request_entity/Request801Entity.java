package com.evmevex.mindeye.protocol.request_entity;

import java.util.Map;

/**
 * Body of request 801: set parameters (such as size and fps) of a channel stream.
 */
public class Request801Entity {
	private String deviceID;
	private int deviceType;
	private int channelNo;
	private int streamType;
	private Map paramMap;

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	public void setStreamType(int streamType) {
		this.streamType = streamType;
	}

	public void setParamMap(Map paramMap) {
		this.paramMap = paramMap;
	}
}
