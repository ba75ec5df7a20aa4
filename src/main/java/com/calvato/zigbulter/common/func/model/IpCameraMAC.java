package com.calvato.zigbulter.common.func.model;

/**
 * Camera MAC address sent to zbgetIpcamSnapshot.cgi as mac.
 */
public class IpCameraMAC extends AbstractModel {
	private String mac;

	public IpCameraMAC(String mac) {
		this.mac = mac;
	}
}
