/*
 * Model that pairs a node with an endpoint string and a display name.
 */
package com.calvato.zigbulter.mobile.home.model;

import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ZBNode;

public class DeviceCountModel extends AbstractModel {
	
	private ZBNode node;
	private String ep;
	private String name;
	public static final String VIRTUAL_EP = "01";
	public static final String VIRTUAL_IEEE = "FFFFFF00000000001";
	/**
	 * NAME holds the same string as VIRTUAL_IEEE.
	 */
	public static final String NAME = VIRTUAL_IEEE;
	
	public DeviceCountModel(ZBNode node,String ep) {
		super();
		this.node = node;
		this.ep = ep;
		// The name starts empty here, whereas the no-argument constructor leaves node, ep and name
		// all null.
		this.name = "";
	}
	
	public DeviceCountModel() {
		
	}

	public ZBNode getNode() {
		return node;
	}

	public void setNode(ZBNode node) {
		this.node = node;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
