/*
 * Model for a door lock endpoint: its node, endpoint and name, plus three int values for lock
 * status, open or close status, and lock type.
 */
package com.calvato.zigbulter.common.func.model;

public class DoorLock extends AbstractModel {
	
	/**
	 * Filled only through setEp_model_id; neither constructor assigns it.
	 */
	private String ep_model_id;
	private ZBNode node;
	private String ep;
	private String name;
	private int lock_status;
	private int open_close_status;
	private int lock_type;
	
	public String getEp_model_id() {
		return ep_model_id;
	}
	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}
	
	public DoorLock(){}
	
	/**
	 * Assigns the six values in order; the status and type ints are stored as given, with no range
	 * check.
	 */
	public DoorLock(ZBNode node, String eP, String name, int lock_status,
			int open_close_status, int lock_type) {
		super();
		this.node = node;
		ep = eP;
		this.name = name;
		this.lock_status = lock_status;
		this.open_close_status = open_close_status;
		this.lock_type = lock_type;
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
	public int getLock_status() {
		return lock_status;
	}
	public void setLock_status(int lock_status) {
		this.lock_status = lock_status;
	}
	public int getOpen_close_status() {
		return open_close_status;
	}
	public void setOpen_close_status(int open_close_status) {
		this.open_close_status = open_close_status;
	}
	public int getLock_type() {
		return lock_type;
	}
	public void setLock_type(int lock_type) {
		this.lock_type = lock_type;
	}
	
}
