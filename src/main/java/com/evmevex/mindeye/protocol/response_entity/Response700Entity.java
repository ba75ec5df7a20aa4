package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to 700. accountRight is a string of 0/1 flags, one per right: channel parameters,
 * PTZ, talk, playback, video transit, video reconnection, stream.
 */
public class Response700Entity {
	private String accountRight;

	public String getAccountRight() {
		return accountRight;
	}
}
