package com.evmevex.mindeye.protocol.response_entity;

import com.evmevex.mindeye.protocol.WifiInfoEvmevex;

import java.util.List;

/**
 * Reply to 11232: the Wi-Fi networks a camera sees.
 */
public class Response11232Entity {
	private List<WifiInfoEvmevex> wifiList;

	public List<WifiInfoEvmevex> getWifiList() {
		return wifiList;
	}
}
