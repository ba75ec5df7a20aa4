/*
 * Holds the fields of the 11235 network-settings broadcast. Each field is set separately and has
 * no getter, and Request11235Message hands the whole object to JSON conversion. Fields left unset
 * stay null.
 */
package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of the UDP broadcast 11235: set the network parameters of a camera.
 */
public class Request11235Entity {
	private String deviceId;
	private String type;
	private String ip;
	private String mask;
	private String gateway;
	private String mac;

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}
}
