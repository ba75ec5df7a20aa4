package com.calvato.zigbulter.common.message;

/**
 * IR learn result (msgtype 12). irseqno is text holding the learned code index.
 */
public class ZBIRLearnResultMessage {
	private String IEEE;
	private String EP;
	// 学习的红外序号
	private String irseqno;
	// 0为成功
	private int status;

	public String getIEEE() {
		return IEEE;
	}

	public String getEP() {
		return EP;
	}

	public String getIrseqno() {
		return irseqno;
	}

	public int getStatus() {
		return status;
	}

}
