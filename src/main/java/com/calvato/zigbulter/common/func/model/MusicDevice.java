package com.calvato.zigbulter.common.func.model;

/**
 * Device param of a background music player (device id 65536); play_status RUNNING or NORUN.
 */
public class MusicDevice extends AbstractModel {
	private ZBNode node;
	private String ep;
	private String name;
	private String play_status;

	public ZBNode getNode() {
		return node;
	}

	public String getEp() {
		return ep;
	}

	public String getName() {
		return name;
	}

	public String getPlay_status() {
		return play_status;
	}
}
