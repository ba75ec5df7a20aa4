package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 1502: receive video relayed through the media server of the given session.
 */
public class Request1502Entity {
	private String sessionID;
	private String account;

	public Request1502Entity(String sessionID, String account) {
		this.sessionID = sessionID;
		this.account = account;
	}
}
