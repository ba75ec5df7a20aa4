package com.evmevex.mindeye.protocol;

/**
 * A Wi-Fi network seen by a camera.
 */
public class WifiInfoEvmevex {
	private String ssid;
	private String encryptType;

	public String getSsid() {
		return ssid;
	}

	public String getEncryptType() {
		return encryptType;
	}
}
