package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 3000: ask a LAN device for its channel list.
 */
public class Request3000Entity {
	private String dvId;

	public void setDvId(String dvId) {
		this.dvId = dvId;
	}
}
