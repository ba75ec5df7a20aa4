package com.evmevex.mindeye.protocol;

/**
 * A node of the control center tree (area, device or channel). dpi lists the picture sizes of a
 * channel, for example "IPC_2|8,1|8,0|10" (general, standard, high, each size|fps). online is 1 when
 * the node is reachable.
 */
public class NodeInfo {
	private String id;
	private int type;
	private String deviceID;
	private int channelNo;
	private String dpi;
	private int online;

	public String getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public int getChannelNo() {
		return channelNo;
	}

	public String getDpi() {
		return dpi;
	}

	public void setDpi(String dpi) {
		this.dpi = dpi;
	}

	public int getOnline() {
		return online;
	}
}
