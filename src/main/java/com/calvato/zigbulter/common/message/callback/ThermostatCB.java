/*
 * Holds one thermostat callback as a mutable record of three int codes, IEEE and EP strings and a
 * string status, built by the full constructor or by setters. Unlike the switch and light records
 * here, it does not extend DeviceCB.
 */
package com.calvato.zigbulter.common.message.callback;

/**
 * 温控器回调
 */
public class ThermostatCB {
	private int msgtype;//消息类型
	private int deviceID;//设备ID
	private int callbackType;//回调类型
	private String IEEE;//IEEE
	private String EP;//EP
	/**
	 * The status is kept as a string; nothing here parses it into numbers.
	 */
	private String value;//状态信息
	
	public ThermostatCB() {
		
	}
	
	/**
	 * Parameter order is msgtype, deviceID, callbackType, IEEE, EP, value; the three ints share a
	 * type, as do the three strings, so swapped arguments still compile.
	 */
	public ThermostatCB(int msgtype, int deviceID, int callbackType,
			String iEEE, String eP, String value) {
		super();
		this.msgtype = msgtype;
		this.deviceID = deviceID;
		this.callbackType = callbackType;
		this.IEEE = iEEE;
		this.EP = eP;
		this.value = value;
	}


	public int getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}

	public int getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(int deviceID) {
		this.deviceID = deviceID;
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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	
}
