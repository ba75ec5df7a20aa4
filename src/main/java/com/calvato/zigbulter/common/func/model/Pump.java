/*
 * Describes one pump as a ZBNode reference plus ep, name and an int on/off status. The status
 * field is on_off_status, but it is read and written through getM_pumpstatus and setM_pumpstatus.
 */
package com.calvato.zigbulter.common.func.model;

public class Pump extends AbstractModel {
	private String ep_model_id;
	public String getEp_model_id() {
		return ep_model_id;
	}
	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}
	public Pump() {
		super();
	}
	/**
	 * Does not set ep_model_id, which stays null until setEp_model_id is called. The node is kept
	 * by reference, not copied.
	 */
	public Pump(ZBNode node, String eP, String name, int m_pumpstatus) {
		super();
		this.node = node;
		ep = eP;
		this.name = name;
		this.on_off_status = m_pumpstatus;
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

	public int getM_pumpstatus() {
		return on_off_status;
	}

	public void setM_pumpstatus(int m_pumpstatus) {
		this.on_off_status = m_pumpstatus;
	}

	private ZBNode node;
	private String ep;
	private String name;
	private int on_off_status;
}
