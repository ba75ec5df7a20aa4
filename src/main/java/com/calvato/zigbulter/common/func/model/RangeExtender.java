/*
 * Describes one range extender as a ZBNode reference plus ep, name and an ep_model_id string.
 */
package com.calvato.zigbulter.common.func.model;

public class RangeExtender extends AbstractModel {
	private String ep_model_id;

	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public RangeExtender() {
		super();
	}
	
	/**
	 * Leaves ep_model_id null. The given node is stored as the same object the caller passed in.
	 */
	public RangeExtender(ZBNode node, String ep, String name) {
		super();
		this.node = node;
		this.ep = ep;
		this.name = name;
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

	private ZBNode node;
	private String ep;
	private String name;
}
