package com.evmevex.mindeye.protocol.response_entity;

import com.evmevex.mindeye.protocol.NodeInfo;

import java.util.List;

/**
 * Reply to 701: the child nodes of a node.
 */
public class Response701Entity {
	private List<NodeInfo> subNodesList;

	public List<NodeInfo> getSubNodesList() {
		return subNodesList;
	}
}
