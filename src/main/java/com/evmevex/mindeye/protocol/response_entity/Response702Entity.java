package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to 702: where to fetch the video. connectType "0" relays through IP:port with
 * sessionID; "1" and "2" connect to the device directly.
 */
public class Response702Entity {
	private String IP;
	private int port;
	private String connectType;
	private String sessionID;
	private String deviceID;
	private int channelNo;
	private String streamType;

	public String getIP() {
		return IP;
	}

	public int getPort() {
		return port;
	}

	public String getConnectType() {
		return connectType;
	}

	public String getSessionID() {
		return sessionID;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public int getChannelNo() {
		return channelNo;
	}

	public String getStreamType() {
		return streamType;
	}
}
