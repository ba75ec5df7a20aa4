package com.calvato.zigbulter.common.message;

/**
 * The same user logged in elsewhere (msgtype -11); made locally when the XMPP channel closes with a
 * conflict.
 */
public class UserLoginConflict {
	private int msgtype;

	public UserLoginConflict() {
	}

	public int getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}

}
