/*
 * Holds a message type and an int progress value, both zero until they are set.
 */
package com.calvato.zigbulter.common.message;

public class ShcUpdateData {
	private int msgtype;
	private int progress;
	
	public int getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * The value is stored as given; nothing clamps it to a range.
	 */
	public void setProgress(int progress) {
		this.progress = progress;
	}

}
