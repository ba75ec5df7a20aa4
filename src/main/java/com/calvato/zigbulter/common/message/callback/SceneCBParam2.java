/*
 * Holds one scene callback whose payload is a SceneConfigureList, alongside routing ints and IEEE
 * and EP strings, as a mutable record with plain accessors.
 */
package com.calvato.zigbulter.common.message.callback;

import com.calvato.zigbulter.common.func.model.SceneConfigureList;

public class SceneCBParam2 extends DeviceCB {
	/**
	 * All three ints default to 0 when nothing sets them.
	 */
	private int deviceID;
	private int msgtype;
	private int callbackType;
	private String IEEE; // IEEE地址
	private String EP; // EP
	/**
	 * Stored by reference as passed to setValue; null until set, so getValue callers should expect
	 * null.
	 */
	private SceneConfigureList value; // 场景列表

	public int getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(int deviceID) {
		this.deviceID = deviceID;
	}

	public int getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}

	public int getCallbackType() {
		return callbackType;
	}

	public void setCallbackType(int callbackType) {
		this.callbackType = callbackType;
	}

	public String getIEEE() {
		return IEEE;
	}

	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}

	public String getEP() {
		return EP;
	}

	public void setEP(String eP) {
		EP = eP;
	}

	public SceneConfigureList getValue() {
		return value;
	}

	public void setValue(SceneConfigureList value) {
		this.value = value;
	}

}
