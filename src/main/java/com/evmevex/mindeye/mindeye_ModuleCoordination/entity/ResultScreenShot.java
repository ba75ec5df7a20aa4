/*
 * Reports a screenshot attempt as a code, a message and the path of the saved image, each readable
 * through a getter.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

/**
 * Result of ModuleManager.screenShot.
 */
public class ResultScreenShot {
	private int resultCode;
	private String resultMsg;
	/**
	 * This stays null until setImgPath is called.
	 */
	private String imgPath;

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

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
}
