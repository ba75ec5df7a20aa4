package com.calvato.zigbulter.common.func.model;

import com.calvato.zigbulter.common.func.model.type.BusyStatus;

/**
 * Describes one sensor endpoint through its ZBNode, ep string, name, an optional ep_model_id and a
 * BusyStatus. The status starts at BusyStatus.Idle under both constructors and changes only
 * through setBusyStatus.
 */
public class OccupancySensor extends AbstractModel {

	private String ep_model_id;
	private BusyStatus busyStatus = BusyStatus.Idle;

	public OccupancySensor() {

	}

	/**
	 * Takes neither ep_model_id nor a status, so ep_model_id stays null and the status stays Idle.
	 */
	public OccupancySensor(ZBNode node, String ep, String name) {
		this.node = node;
		this.ep = ep;
		this.name = name;
	}

	public BusyStatus getBusyStatus() {
		return busyStatus;
	}

	public void setBusyStatus(BusyStatus busyStatus) {
		this.busyStatus = busyStatus;
	}

	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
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
