package com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType;

/**
 * What a PTZ or parameter command addresses: the channel itself or its pan/tilt head.
 */
public enum DeviceType {
	deviceChannel(0), devicePTZ(1);

	private int value;

	private DeviceType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
