/*
 * Fixes device, channel and account once in the constructor; with no setters or getters the values
 * cannot change after construction.
 */
package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 1531: close the voice talk.
 */
public class Request1531Entity {
	private String deviceID;
	private String channelNo;
	private String account;

	public Request1531Entity(String deviceID, String channelNo, String account) {
		this.deviceID = deviceID;
		this.channelNo = channelNo;
		this.account = account;
	}
}
