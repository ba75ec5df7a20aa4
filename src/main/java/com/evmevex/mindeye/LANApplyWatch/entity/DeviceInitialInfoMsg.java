package com.evmevex.mindeye.LANApplyWatch.entity;

/**
 * A UDP reply and the address it came from.
 */
public class DeviceInitialInfoMsg {
	private String IP;
	private String msgBody;

	public String getIP() {
		return IP;
	}

	public void setIP(String IP) {
		this.IP = IP;
	}

	public String getMsgBody() {
		return msgBody;
	}

	public void setMsgBody(String msgBody) {
		this.msgBody = msgBody;
	}
}
