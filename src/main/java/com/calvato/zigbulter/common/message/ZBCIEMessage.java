package com.calvato.zigbulter.common.message;

/**
 * Arm state of the CIE (msgtype 33): {"IEEE":...,"EP":...,"status":...}. Any status other than "disarm"
 * (in any letter case) is read as armed.
 */
public class ZBCIEMessage {
	// CIE的IEEE地址
	private String IEEE;
	private String EP;
	// 布防状态，"disarm"为撤防
	private String status;

	public String getIEEE() {
		return IEEE;
	}

	public String getEP() {
		return EP;
	}

	public String getStatus() {
		return status;
	}

}
