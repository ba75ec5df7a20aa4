/*
 * Mutable holder for a message type, an IEEE string and an int state. There is no constructor, so
 * the ints start at zero and IEEE starts as null.
 */
package com.calvato.zigbulter.common.message;

public class GetStateRequestData {

	private int msgtype;
	private String IEEE;
	private int state;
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
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}

	
}
