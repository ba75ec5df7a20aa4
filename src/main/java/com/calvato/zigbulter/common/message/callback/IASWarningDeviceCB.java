/*
 * Holds one warning-device callback: routing ints, IEEE and EP strings and one int value.
 */
package com.calvato.zigbulter.common.message.callback;

public class IASWarningDeviceCB extends DeviceCB {
    /**
     * Plain ints with no range checks; all start at 0 on construction.
     */
    private int deviceID;
    private int msgtype;
    private int callbackType;
    private String IEEE;      //IEEE地址
    private String EP;        //EP
    /**
     * Exposed through getIntValue and setIntValue, so bean-based tools see a property named
     * intValue, not value; there is no getValue.
     */
    private int value;
     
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
		return value;
	}

	public void setIntValue(int intValue) {
		this.value = intValue;
	}
}
