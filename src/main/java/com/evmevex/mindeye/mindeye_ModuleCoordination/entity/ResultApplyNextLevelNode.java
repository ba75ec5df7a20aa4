/*
 * Reports the outcome of asking for the next level of nodes, with a code, a message and the parsed
 * 701 response.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.entity;

import com.evmevex.mindeye.protocol.response_entity.Response701Entity;

/**
 * Result of ModuleManager.applyNextLevelNode.
 */
public class ResultApplyNextLevelNode {
	private int resultCode;
	private String resultMsg;
	/**
	 * This stays null until setResponse701Entity is called, so readers must check it.
	 */
	private Response701Entity response701Entity;

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public Response701Entity getResponse701Entity() {
		return response701Entity;
	}

	public void setResponse701Entity(Response701Entity response701Entity) {
		this.response701Entity = response701Entity;
	}
}
