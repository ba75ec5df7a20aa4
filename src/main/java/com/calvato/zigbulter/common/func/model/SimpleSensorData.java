/*
 * Carries one reading from a simple sensor: IEEE and EP identify the endpoint, and callbackType,
 * value, status, msgtype, deviceID and dataRange are integers stored as given. Only the default
 * constructor exists, so every field is filled through its setter.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 简单传感器数据信息(门磁 光敏感应 灯开关)
 * </p>
 * @ClassName SimpleSensorData 
 *
 */
public class SimpleSensorData extends AbstractModel{

	private String IEEE;//节点ID
	private String EP;//ep号
	private int callbackType;
	private int value;
	private int status;
	private int msgtype;
	private int deviceID;
	/**
	 * All integer fields default to 0 until set, so 0 cannot tell an unset value from a real zero.
	 */
	private int dataRange ;
	
	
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

	public int getCallbackType() {
		return callbackType;
	}

	public void setCallbackType(int callbackType) {
		this.callbackType = callbackType;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getDataRange() {
		return dataRange;
	}

	public void setDataRange(int dataRange) {
		this.dataRange = dataRange;
	}
	
}
