package com.evmevex.mindeye.protocol.request_entity;

/**
 * Body of request 701: list the child nodes of a node.
 */
public class Request701Entity {
	private String nodeID;
	private int nodeType;

	public Request701Entity(String nodeID, int nodeType) {
		this.nodeID = nodeID;
		this.nodeType = nodeType;
	}
}
