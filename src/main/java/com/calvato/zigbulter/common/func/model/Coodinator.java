/*
 * Holds a node reference, endpoint, display name and endpoint model id as plain mutable fields.
 */
package com.calvato.zigbulter.common.func.model;

public class Coodinator extends AbstractModel {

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

	public Coodinator() {
	}

	/**
	 * Leaves ep_model_id null; only setEp_model_id assigns it.
	 */
	public Coodinator(ZBNode node, String ep, String name) {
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

}
