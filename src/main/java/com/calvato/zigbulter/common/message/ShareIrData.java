package com.calvato.zigbulter.common.message;

/**
 * Result of sharing an IR device (msgtype 55); on success share_id is the code to give away.
 */
public class ShareIrData {
	private String ieee;
	private String ep;
	// 0成功，-3与其他失败
	private int value;
	// 分享码
	private String share_id;

	public String getIeee() {
		return ieee;
	}

	public String getEp() {
		return ep;
	}

	public int getValue() {
		return value;
	}

	public String getShare_id() {
		return share_id;
	}

}
