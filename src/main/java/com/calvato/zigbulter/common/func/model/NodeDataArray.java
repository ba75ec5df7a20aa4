package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

/**
 * Wraps a list of NodeData. The list is null until setNodeDatas is called, and the getter hands
 * back that same list object.
 */
public class NodeDataArray extends AbstractModel {

	private ArrayList<NodeData> nodeDatas;

	public ArrayList<NodeData> getNodeDatas() {
		return nodeDatas;
	}

	public void setNodeDatas(ArrayList<NodeData> nodeDatas) {
		this.nodeDatas = nodeDatas;
	}

}
