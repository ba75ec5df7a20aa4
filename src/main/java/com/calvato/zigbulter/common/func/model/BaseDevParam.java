/*
 * Basic description of a device endpoint: its ZBNode, endpoint, name and endpoint model id.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 设备的基本参数
 */
public class BaseDevParam extends AbstractModel {
	
	/**
	 * 设备的节点
	 */
	private ZBNode node;
	/**
	 * 设备的端点号
	 */
	private String ep;
	/**
	 * 设备的名称
	 */
	private String name;
	
	private String ep_model_id;


	/**
	 * Takes node, ep, name and ep_model_id in that order and stores each reference as given.
	 */
	public BaseDevParam(ZBNode node, String ep, String name, String ep_model_id) {
		this.node = node;
		this.ep = ep;
		this.name = name;
		this.ep_model_id = ep_model_id;
	}

	public BaseDevParam() {
	}

	public ZBNode getNode() {
		return node;
	}

	public void setNode(ZBNode node) {
		this.node = node;
	}

	/**
	 * Accessors here are getEp/setEp, not the getEP/setEP used by most sibling models.
	 */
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
	
}
