/*
 * Describes an IR endpoint: a node reference, endpoint, name, model id and IR type code, all
 * mutable.
 */
package com.calvato.zigbulter.common.func.model;

public class CustomIR extends AbstractModel {

	private ZBNode node;
	private String ep;
	private String name;
	private String ep_model_id;
	/**
	 * (Optional) Auto-learning IR=0x00,Macro-IR=0x01
	 */
	private int irType;

	/**
	 * Sets all five fields, taking arguments in the order node, ep, name, ep_model_id, irType.
	 */
	public CustomIR(ZBNode node, String ep, String name, String ep_model_id,
			int irType) {
		this.node = node;
		this.ep = ep;
		this.name = name;
		this.ep_model_id = ep_model_id;
		this.irType = irType;
	}

	/**
	 * Leaves irType at 0, which the field comment lists as the auto-learning value.
	 */
	public CustomIR() {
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

	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public int getIrType() {
		return irType;
	}

	public void setIrType(int irType) {
		this.irType = irType;
	}

}
