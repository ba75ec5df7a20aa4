/*
 * Reports the outcome of a talk request as a code and a message, both readable and writable; the
 * int code is 0 until it is set.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

/**
 * Result of ModuleManager.applyTalk.
 */
public class ResultApplyTalk {
	private int resultCode;
	private String resultMsg;

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
