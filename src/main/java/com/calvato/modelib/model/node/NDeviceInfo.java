package com.calvato.modelib.model.node;

import com.calvato.modelib.annotations.NodePath;
import com.calvato.modelib.model.DeviceInfo;

import java.util.ArrayList;

/**
 * Root model of the node (ndd) document: the gateway's devices, one Node per ID element under
 * Node/Main. The list starts empty, so reads before parsing give an empty list.
 */
public class NDeviceInfo extends DeviceInfo {

	private static final long serialVersionUID = 3148226318544102593L;

	@NodePath("/DeviceInfo/Node/Main/*")
	private ArrayList<Node> nodes = new ArrayList<Node>();

	public ArrayList<Node> getNodes() {
		return nodes;
	}

}
