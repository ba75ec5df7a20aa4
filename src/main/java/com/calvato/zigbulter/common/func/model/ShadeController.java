package com.calvato.zigbulter.common.func.model;

/**
 * Device param of a shade controller (device id 513).
 */
public class ShadeController extends AbstractModel {
	private ZBNode node;
	private String ep;
	private String name;

	public ZBNode getNode() {
		return node;
	}

	public String getEp() {
		return ep;
	}

	public String getName() {
		return name;
	}
}
