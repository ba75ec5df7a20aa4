/*
 * Holds values it never assigns itself, having no setters and no constructor, and exposes them
 * only through getters.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Device param of an air cleaner (device id 65537).
 */
public class AirCleaner extends AbstractModel {
	private ZBNode node;
	private String ep;
	private String name;
	/**
	 * Being an int, this reads 0 rather than null until it is filled.
	 */
	private int PM2_5;
	private String time;

	public ZBNode getNode() {
		return node;
	}

	public String getEp() {
		return ep;
	}

	public String getName() {
		return name;
	}

	public int getPM2_5() {
		return PM2_5;
	}

	public String getTime() {
		return time;
	}
}
