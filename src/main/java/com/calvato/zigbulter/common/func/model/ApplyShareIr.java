package com.calvato.zigbulter.common.func.model;

/**
 * Sent to applyshareir as ieee, ep and id (the share id).
 */
public class ApplyShareIr extends AbstractModel {
	private String ieee;
	private String ep;
	private String id;

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public void setId(String id) {
		this.id = id;
	}
}
