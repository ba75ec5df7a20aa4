package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 20003: check whether an account may be registered.
 */
public class Request20003Entity {
	private String loginName;

	public Request20003Entity(String loginName) {
		this.loginName = loginName;
	}
}
