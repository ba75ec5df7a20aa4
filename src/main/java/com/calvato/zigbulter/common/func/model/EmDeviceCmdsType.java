package com.calvato.zigbulter.common.func.model;

/**
 * Sent to RefreshEmDeviceFunc.cgi and DeletEmDeviceFunc.cgi as ieee, ep and emDeviceId
 * (the key EmDeviceFuncModel uses for the same id).
 */
public class EmDeviceCmdsType extends AbstractModel {
	private String ieee;
	private String ep;
	private int emDeviceId;

	public EmDeviceCmdsType(String ieee, String ep, int emDeviceId) {
		this.ieee = ieee;
		this.ep = ep;
		this.emDeviceId = emDeviceId;
	}
}
