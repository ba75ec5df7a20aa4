/*
 * Model for a dimmer switch endpoint, holding its node, endpoint and name, plus an endpoint model
 * id.
 */
package com.calvato.zigbulter.common.func.model;

public class DimmerSwitch extends AbstractModel {
	private String ep_model_id;
	private ZBNode node;
	private String ep;
	private String name;

	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public DimmerSwitch() {
	}

	/**
	 * Sets node, endpoint and name only; ep_model_id stays null until setEp_model_id is called.
	 */
	public DimmerSwitch(ZBNode node, String eP, String name) {
		super();
		this.node = node;
		ep = eP;
		this.name = name;
	}

	public ZBNode getNode() {
		return node;
	}

	public void setNode(ZBNode node) {
		this.node = node;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String eP) {
		ep = eP;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
