package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.func.model.AbstractModel;

/**
 * Low battery alarm (msgtype 13), also an item of the cached alarm list. msgtype is kept so that the
 * object written back to JSON is dispatched again as msgtype 13.
 */
public class ZBLowBatteryMessage extends AbstractModel {
	private String IEEE;
	private String EP;
	// yyyy-MM-dd HH:mm:ss
	private String time;
	// 回复确认时使用
	private int message_id;
	private int msgtype;

	public String getIEEE() {
		return IEEE;
	}

	public String getEP() {
		return EP;
	}

	public String getTime() {
		return time;
	}

	public int getMessage_id() {
		return message_id;
	}

}
