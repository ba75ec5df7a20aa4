package com.calvato.zigbulter.common.func.model;

/**
 * A device address (ieee, ep): the query of the CGIs that take one endpoint, and the items of
 * the device-added (msgtype 29) and device-list-action (msgtype 70) pushes.
 */
public class IeeeAndEp extends AbstractModel {
	private String ieee;
	private String ep;

	public IeeeAndEp() {
	}

	public IeeeAndEp(String ieee, String ep) {
		this.ieee = ieee;
		this.ep = ep;
	}

	public String getIeee() {
		return ieee;
	}

	public String getEp() {
		return ep;
	}
}
