package com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType;

/**
 * Which stream of a channel to watch: 0 is the main stream, 1 the sub stream.
 */
public enum StreamType {
	subStream(1);

	private int value;

	private StreamType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
