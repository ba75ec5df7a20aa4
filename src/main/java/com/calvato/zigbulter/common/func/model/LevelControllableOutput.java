package com.calvato.zigbulter.common.func.model;

/**
 * Device param of a level controllable output (device id 3).
 */
public class LevelControllableOutput extends AbstractModel {
	private ZBNode node;
	private String ep;
	private String name;
	private int level;

	public ZBNode getNode() {
		return node;
	}

	public String getEp() {
		return ep;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}
}
