/*
 * Mutable holder for a message type, an IEEE string and an int status. The ints start at zero and
 * IEEE starts as null until the setters run.
 */
package com.calvato.zigbulter.common.message;

public class StatusData {

	private int msgtype;
	private String IEEE;
	private int status;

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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
