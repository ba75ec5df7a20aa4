/*
 * Holds the fields of a baud rate reply: message type, IEEE, status, baud rate, parity and stop
 * bits. It is filled through setters. Nothing checks the ranges, and every int starts at zero
 * until it is set.
 */
package com.calvato.zigbulter.common.message;

public class EnhancedGetBaudRateRequestData {

	private int msgtype;
	private String IEEE;
	private int status;
	private int BaudRate;
	private int Parity;
	private int Stopbits;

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
	
	public int getBaudRate() {
		return BaudRate;
	}

	/**
	 * Any int is stored as given; nothing checks for valid serial rates.
	 */
	public void setBaudRate(int baudRate) {
		BaudRate = baudRate;
	}

	public int getParity() {
		return Parity;
	}

	public void setParity(int parity) {
		Parity = parity;
	}

	public int getStopbits() {
		return Stopbits;
	}

	public void setStopbits(int stopbits) {
		Stopbits = stopbits;
	}
}
