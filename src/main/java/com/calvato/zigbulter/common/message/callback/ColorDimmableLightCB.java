/*
 * Holds one callback for a color dimmable light: routing ints, IEEE and EP strings and an untyped
 * value, all set and read through plain accessors with no checks.
 */
package com.calvato.zigbulter.common.message.callback;

public class ColorDimmableLightCB extends DeviceCB {
    private int deviceID;
    private int msgtype;
    private int callbackType;
    private String IEEE;
    private String EP;
    /**
     * Declared as Object, so any payload fits; readers must cast it to the type the producer
     * stored, and a wrong cast fails at run time with ClassCastException.
     */
    private Object value; 
    
    
    
    public Object getValue() {
		return value;
	}
	public void setValue(Object value) {
		this.value = value;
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
	
}
