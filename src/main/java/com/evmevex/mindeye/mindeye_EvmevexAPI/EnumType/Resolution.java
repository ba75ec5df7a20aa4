package com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType;

/**
 * Picture quality of ModuleManager.setResolution: "0" general, "1" standard, "2" high.
 */
public enum Resolution {
	lowDefinition("0");

	private String value;

	private Resolution(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
