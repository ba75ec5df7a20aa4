/*
 * Pairs a callback type code and an action string with a list of IeeeAndEp entries, as a mutable
 * holder built by the constructor or by setters.
 */
package com.calvato.zigbulter.common.message.callback;

import com.calvato.zigbulter.common.func.model.IeeeAndEp;

import java.util.ArrayList;

public class DeviceListActionCB {
    private int msgtype;    //回调类型
    private String action;  //动作
    private ArrayList<IeeeAndEp> value; //IEEE和EP列表
    
    public DeviceListActionCB() {

	}
	
	public DeviceListActionCB(int msgtype, String action,
			ArrayList<IeeeAndEp> value) {
		super();
		this.msgtype = msgtype;
		this.action = action;
		// Keeps the caller's list itself, not a copy, so later changes to that list show through
		// getValue.
		this.value = value;
	}
	public int getMsgtype() {
		return msgtype;
	}
	
	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}
	
	public String getAction() {
		return action;
	}
	
	public void setAction(String action) {
		this.action = action;
	}
	
	public ArrayList<IeeeAndEp> getValue() {
		return value;
	}
	
	public void setValue(ArrayList<IeeeAndEp> value) {
		this.value = value;
	}

	
    
}
