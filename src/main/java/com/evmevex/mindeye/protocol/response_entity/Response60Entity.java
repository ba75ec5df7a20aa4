package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to 60: address of the login server of the control center.
 */
public class Response60Entity {
	private String addr;
	private int port;

	public String getAddr() {
		return addr;
	}

	public int getPort() {
		return port;
	}
}
