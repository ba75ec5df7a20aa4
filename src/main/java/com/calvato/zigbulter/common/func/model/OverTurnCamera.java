package com.calvato.zigbulter.common.func.model;

/**
 * Sent to zbSetIpcamVideoMirrorAndFlip.cgi as uuid, mirror and flip.
 */
public class OverTurnCamera extends AbstractModel {
	private String uuid;
	private String mirror;
	private String flip;

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setMirror(String mirror) {
		this.mirror = mirror;
	}

	public void setFlip(String flip) {
		this.flip = flip;
	}
}
