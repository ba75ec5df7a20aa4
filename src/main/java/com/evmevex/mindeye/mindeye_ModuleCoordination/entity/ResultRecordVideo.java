/*
 * Reports how stopping a recording went: a code, a message and the path of the recorded file.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

/**
 * Result of ModuleManager.stopRecordVideo.
 */
public class ResultRecordVideo {
	private int resultCode;
	private String resultMsg;
	/**
	 * This stays null until setVideoPath is called.
	 */
	private String videoPath;

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
}
