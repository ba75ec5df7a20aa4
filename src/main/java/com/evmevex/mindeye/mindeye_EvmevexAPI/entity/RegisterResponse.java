/*
 * Holds the account prefix as a plain bean with a getter and setter.
 */
package com.evmevex.mindeye.mindeye_EvmevexAPI.entity;

public class RegisterResponse {
	private String accountPrefix;

	public String getAccountPrefix() {
		return accountPrefix;
	}

	public void setAccountPrefix(String accountPrefix) {
		this.accountPrefix = accountPrefix;
	}
	
}
