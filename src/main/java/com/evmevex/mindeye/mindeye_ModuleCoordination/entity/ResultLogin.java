package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

import com.evmevex.mindeye.protocol.response_entity.Response700Entity;

import java.util.Map;

/**
 * Result of ModuleManager.login. hostMap holds the host name to IP address pairs resolved while
 * connecting.
 */
public class ResultLogin {
	private int resultCode;
	private String resultMsg;
	private Map<String, String> hostMap;
	private Response700Entity response700Entity;

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setHostMap(Map<String, String> hostMap) {
		this.hostMap = hostMap;
	}

	public void setResponse700Entity(Response700Entity response700Entity) {
		this.response700Entity = response700Entity;
	}
}
