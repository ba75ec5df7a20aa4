/*
 * Holds an int armStatus, an ep_model_id string and a ZBNode with ep and name strings; the fields
 * are declared among the accessors rather than together at the top.
 */
package com.calvato.zigbulter.common.func.model;

public class CombinedInterface extends AbstractModel {
	private int armStatus;

	public int getArmStatus() {
		return armStatus;
	}

	public void setArmStatus(int armStatus) {
		this.armStatus = armStatus;
	}

	private String ep_model_id;

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public String getEp_model_id() {
		return ep_model_id;
	}

	public CombinedInterface() {
	}

	/**
	 * Sets only node, ep and name; armStatus stays zero and ep_model_id stays null until their
	 * setters run.
	 */
	public CombinedInterface(ZBNode node, String eP, String name) {
		super();
		this.node = node;
		this.ep = eP;
		this.name = name;
	}

	private ZBNode node;
	private String ep;
	private String name;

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
		this.ep = eP;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
