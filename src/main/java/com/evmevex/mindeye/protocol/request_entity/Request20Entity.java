package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 20: ask the dispatcher which control center serves the account.
 */
public class Request20Entity {
	private String account;

	public Request20Entity(String account) {
		this.account = account;
	}
}
