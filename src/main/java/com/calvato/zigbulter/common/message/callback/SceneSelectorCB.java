/*
 * Holds one scene-selector callback that can carry a number, a ModeConfigureList and a
 * SceneConfigureList together, plus routing ints and IEEE and EP strings.
 */
package com.calvato.zigbulter.common.message.callback;

import com.calvato.zigbulter.common.func.model.ModeConfigureList;
import com.calvato.zigbulter.common.func.model.SceneConfigureList;

public class SceneSelectorCB extends DeviceCB {

	private int deviceID;
	private int msgtype;
	private int callbackType;
	private String IEEE; // IEEE地址
	private String EP; // EP
	/**
	 * intValue defaults to 0, so a 0 here cannot be told apart from an unset value.
	 */
	private int intValue; // 对应的数字
	/**
	 * modeList and sceneList are separate slots: either, both or neither may be set, and each
	 * stays null until its setter runs.
	 */
	private ModeConfigureList modeList;  //模式列表
	private SceneConfigureList sceneList; //场景列表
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
	public int getIntValue() {
		return intValue;
	}
	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}
	public ModeConfigureList getModeList() {
		return modeList;
	}
	public void setModeList(ModeConfigureList modeList) {
		this.modeList = modeList;
	}
	public SceneConfigureList getSceneList() {
		return sceneList;
	}
	public void setSceneList(SceneConfigureList sceneList) {
		this.sceneList = sceneList;
	}


}
