/*
 * Reports the outcome of a remote playback request as a code and a message, both set through
 * setters.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

/**
 * Result of ModuleManager.playBackRemote.
 */
public class ResultPlayBackRemote {
	private int resultCode;
	private String resultMsg;

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
