package com.evmevex.mindeye.protocol.request_entity;

import java.util.Map;

/**
 * Body of request 1507: a pan/tilt/zoom command for a channel.
 */
public class Request1507Entity {
	private int deviceType;
	private int channelNo;
	private int opCmd;
	private Map opCmdParam;

	public Request1507Entity(int deviceType, int channelNo, int opCmd, Map opCmdParam) {
		this.deviceType = deviceType;
		this.channelNo = channelNo;
		this.opCmd = opCmd;
		this.opCmdParam = opCmdParam;
	}
}
