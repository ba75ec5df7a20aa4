/*
 * Models one simple sensor endpoint of a ZBNode with an endpoint string, a name and an
 * ep_model_id, all set and read through plain accessors.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 简单传感器模型类(门磁 光敏开关  灯光控制)
 * </p>
 * @ClassName SimpleSensor 
 *
 */
public class SimpleSensor extends AbstractModel {
	
	/**
	 * ep_model_id is not part of the three-argument constructor, so it stays null until
	 * setEp_model_id is called.
	 */
	private String ep_model_id;
	
	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}
	
	public SimpleSensor() {
		super();
	}

	private ZBNode node;
	private String ep;
	private String name;

	/**
	 * Stores node by reference without copying it; the no-argument constructor leaves node, ep and
	 * name null.
	 */
	public SimpleSensor(ZBNode node, String ep, String name) {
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
}
