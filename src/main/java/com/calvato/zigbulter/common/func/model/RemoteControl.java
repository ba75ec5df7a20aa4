/*
 * Describes a remote control as a ZBNode reference plus ep, name and ep_model_id strings.
 */
package com.calvato.zigbulter.common.func.model;

public class RemoteControl extends AbstractModel{
	public RemoteControl() {
		super();
	}
	/**
	 * Does not set ep_model_id, so it stays null until its setter runs. The node is stored by
	 * reference.
	 */
	public RemoteControl(ZBNode node, String ep, String name) {
		super();
		this.node = node;
		this.ep = ep;
		this.name = name;
	}
	public String getEp_model_id() {
		return ep_model_id;
	}
	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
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
	private String ep_model_id;
	private ZBNode node;
	private String ep;
	private String name;
	
}
