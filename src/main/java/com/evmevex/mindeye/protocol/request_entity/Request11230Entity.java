package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of the UDP broadcast 11230: find cameras whose Wi-Fi can be set. port is where the replies go.
 */
public class Request11230Entity {
	private String broadcastName;
	private String type;
	private String port;

	public void setBroadcastName(String broadcastName) {
		this.broadcastName = broadcastName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPort(String port) {
		this.port = port;
	}
}
