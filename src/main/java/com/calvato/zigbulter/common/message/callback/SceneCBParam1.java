package com.calvato.zigbulter.common.message.callback;

/**
 * Scene selector callback with callbackType 0 (msgtype 53): value is the result of saving a scene.
 */
public class SceneCBParam1 extends DeviceCB {
	private String IEEE;
	private String EP;
	private int callbackType;
	// 0为成功
	private int value;

	public String getIEEE() {
		return IEEE;
	}

	public String getEP() {
		return EP;
	}

	public int getCallbackType() {
		return callbackType;
	}

	public int getValue() {
		return value;
	}

}
