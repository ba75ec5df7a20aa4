/*
 * Keeps what a login leaves behind: the account and password, the parsed 700 response and the
 * control center connection, so later calls can reuse them.
 */
package com.evmevex.mindeye.mindeye_login;

import com.evmevex.mindeye.communication.CommunicationManager;
import com.evmevex.mindeye.protocol.response_entity.Response700Entity;

/**
 * A logged-in user and the control center connection the login left open.
 */
public class UserInfo {
	private String account;
	private String pwd;
	private Response700Entity response700Entity;
	/**
	 * Stored by reference, so every holder of this UserInfo shares one CommunicationManager and
	 * its open connection.
	 */
	private CommunicationManager communicationManager;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public Response700Entity getResponse700Entity() {
		return response700Entity;
	}

	public void setResponse700Entity(Response700Entity response700Entity) {
		this.response700Entity = response700Entity;
	}

	public CommunicationManager getCommunicationManager() {
		return communicationManager;
	}

	public void setCommunicationManager(CommunicationManager communicationManager) {
		this.communicationManager = communicationManager;
	}
}
