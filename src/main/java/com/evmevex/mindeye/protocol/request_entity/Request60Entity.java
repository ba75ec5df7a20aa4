package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 60: ask the control center entry for the address of the login server.
 */
public class Request60Entity {
	private String account;
	private int accountType;

	public Request60Entity(String account, int accountType) {
		this.account = account;
		this.accountType = accountType;
	}
}
