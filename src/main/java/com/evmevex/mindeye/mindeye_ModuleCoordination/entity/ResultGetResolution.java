package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

/**
 * Result of ModuleManager.getResolution: resolution is "0", "1" or "2" for general, standard or high.
 */
public class ResultGetResolution {
	private int resultCode;
	private String resultMsg;
	private String resolution;

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}
}
