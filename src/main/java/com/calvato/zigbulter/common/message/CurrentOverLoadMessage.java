/*
 * Holds the fields of a current overload message: message id, message type, IEEE, endpoint and
 * time. They are filled by the constructor and can be read and replaced through plain getters and
 * setters.
 */
package com.calvato.zigbulter.common.message;

public class CurrentOverLoadMessage {
	private String EP;
	private int message_id;
	private int msgtype;
	private String IEEE;
	private String time;
/**
 * The arguments come in a different order from the field declarations. Callers must pass the IEEE
 * before ep, and the time last.
 */
public CurrentOverLoadMessage(int message_id,int msgtype,String IEEE, String ep,String time){
	this.EP=ep;
	this.message_id=message_id;
	this.msgtype=msgtype;
	this.IEEE=IEEE;
	this.time=time;
	}
public int getMessage_id() {
		return message_id;
}
	
public void setMessage_id(int message_id) {
		this.message_id = message_id;
}
	
public int getMsgtype() {
		return msgtype;
}
	
public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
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
	
public void setEP(String ep) {
	EP = ep;
	}
public String getTime() {
	return time;
	}
	
public void setTime(String time) {
	this.time = time;
	}
}
