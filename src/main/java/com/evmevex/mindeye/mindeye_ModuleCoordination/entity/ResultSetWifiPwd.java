/*
 * Reports the outcome of setting a Wi-Fi password: a code, a message and the parsed 11233
 * response.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

import com.evmevex.mindeye.protocol.response_entity.Response11233Entity;

/**
 * Result of ModuleManager.setWifiPwd.
 */
public class ResultSetWifiPwd {
	private int resultCode;
	private String resultMsg;
	/**
	 * This stays null until setResponse11233Entity is called.
	 */
	private Response11233Entity response11233Entity;

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setResponse11233Entity(Response11233Entity response11233Entity) {
		this.response11233Entity = response11233Entity;
	}
}
