/*
 * Holds a ZBNode reference with ep and name strings, set by the three-argument constructor or by
 * the setters and read through getNode, getEP and getName.
 */
package com.calvato.zigbulter.common.func.model;

public class ColorDimmerSwitch extends AbstractModel {

	/**
	 * No constructor takes this field, so it stays null, even after the three-argument
	 * constructor, until setEp_model_id runs.
	 */
	private String ep_model_id;
	private ZBNode node;
	private String ep;
	private String name;

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public String getEp_model_id() {
		return ep_model_id;
	}

	public ColorDimmerSwitch() {
	}

	public ColorDimmerSwitch(ZBNode node, String eP, String name) {
		super();
		this.node = node;
		this.ep = eP;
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
		this.ep = eP;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
