package com.evmevex.mindeye.protocol.response_entity;

/**
 * Reply to 20: the control center entry that serves the account. dspType 0 means addr and port are to be used.
 */
public class Response20Entity {
	private int accountType;
	private int dspType;
	private String addr;
	private int port;

	public int getAccountType() {
		return accountType;
	}

	public int getDspType() {
		return dspType;
	}

	public String getAddr() {
		return addr;
	}

	public int getPort() {
		return port;
	}
}
