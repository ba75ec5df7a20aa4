/*
 * Read-only bean whose eight fields are all strings with no setters, so a reflective parser such
 * as Gson fills them by exact field name.
 */
package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to 803: where to fetch the playback stream, as in the 702 reply.
 */
public class Response803Entity {
	private String start;
	private String end;
	private String connectType;
	private String viewIP;
	/**
	 * A string here, unlike the int port in Response702Entity.
	 */
	private String viewPort;
	private String sessionID;
	private String deviceID;
	private String streamType;

	public String getStart() {
		return start;
	}

	public String getEnd() {
		return end;
	}

	public String getConnectType() {
		return connectType;
	}

	public String getViewIP() {
		return viewIP;
	}

	public String getViewPort() {
		return viewPort;
	}

	public String getSessionID() {
		return sessionID;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public String getStreamType() {
		return streamType;
	}
}
