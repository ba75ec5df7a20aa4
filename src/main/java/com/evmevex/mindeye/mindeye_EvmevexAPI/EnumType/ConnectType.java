package com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType;

/**
 * How the video of a channel is fetched: relayed by a media server (0). The value is the connectType of request 702.
 */
public enum ConnectType {
	connectTransit(0);

	private int value;

	private ConnectType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
