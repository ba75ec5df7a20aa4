/*
 * Read-only bean; sessionID has no setter and is filled reflectively, as by Gson.
 */
package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to 1502.
 */
public class Response1502Entity {
	private String sessionID;

	public String getSessionID() {
		return sessionID;
	}
}
