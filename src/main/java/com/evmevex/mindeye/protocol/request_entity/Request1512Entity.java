package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 1512: move a remote playback to seekTime.
 */
public class Request1512Entity {
	private String seekTime;

	public void setSeekTime(String seekTime) {
		this.seekTime = seekTime;
	}
}
