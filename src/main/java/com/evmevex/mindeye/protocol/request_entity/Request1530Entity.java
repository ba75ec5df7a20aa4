package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 1530: open a voice talk with a device channel.
 */
public class Request1530Entity {
	private String deviceID;
	private String channelNo;
	private String account;

	public Request1530Entity(String deviceID, String channelNo, String account) {
		this.deviceID = deviceID;
		this.channelNo = channelNo;
		this.account = account;
	}
}
