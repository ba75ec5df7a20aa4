package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to 20006: address of the registration server.
 */
public class Response20006Entity {
	private String csUrl;
	private int csPort;

	public String getCsUrl() {
		return csUrl;
	}

	public int getCsPort() {
		return csPort;
	}
}
