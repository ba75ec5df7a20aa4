package com.calvato.zigbulter.common.message;

/**
 * Result of applying a shared IR code (msgtype 54).
 */
public class ApplyIrData {
	private String ieee;
	private String ep;
	// 100成功，-1失败
	private int value;

	public String getIeee() {
		return ieee;
	}

	public String getEp() {
		return ep;
	}

	public int getValue() {
		return value;
	}

}
