/*
 * Reports a Wi-Fi scan as a code, a message and the networks found.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

import com.evmevex.mindeye.protocol.WifiInfoEvmevex;

import java.util.List;

/**
 * Result of ModuleManager.searchWifi.
 */
public class ResultSearchWifi {
	private int resultCode;
	private String resultMsg;
	private List<WifiInfoEvmevex> wifiInfos;

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show here.
	 */
	public void setWifiInfos(List<WifiInfoEvmevex> wifiInfos) {
		this.wifiInfos = wifiInfos;
	}
}
