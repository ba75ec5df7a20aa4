/*
 * Holds one dimmer-switch callback: routing ints, IEEE and EP strings, a single int status and an
 * optional list of DimmerLevelIllumination entries, each field set and read on its own.
 */
package com.calvato.zigbulter.common.message.callback;

import com.calvato.zigbulter.common.func.model.DimmerLevelIllumination;

import java.util.ArrayList;

public class DimmerSwitchCB extends DeviceCB {
    private int deviceID;
    private int msgtype;
    private int callbackType;
    private String IEEE;      //IEEE地址
    private String EP;        //EP
    private int intValue;     //对应的设备的状态
    /**
     * Starts null rather than empty, so callers of getInfo must handle null until setInfo runs;
     * the list reference is stored as given.
     */
    private ArrayList<DimmerLevelIllumination> info =null;    //存放设备状态信息
    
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

	/**
	 * intValue and info are separate; setting one does not clear the other.
	 */
	public int getIntValue() {
		return intValue;
	}

	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}

    public ArrayList<DimmerLevelIllumination> getInfo() {
		return info;
	}

	public void setInfo(ArrayList<DimmerLevelIllumination> info) {
		this.info = info;
	}
	

	
   

}
