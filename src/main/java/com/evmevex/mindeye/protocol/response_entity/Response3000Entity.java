package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to 3000, as far as it is read into a bean. TCPServer reads the channel keys from the same body itself.
 */
public class Response3000Entity {
	private String dvId;

	public String getDvId() {
		return dvId;
	}
}
