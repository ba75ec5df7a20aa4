package com.calvato.zigbulter.common.func.model;

/**
 * Sent to SyncIrDataFromLibToDevice.cgi as ieee, ep, brand, style and hadaemonindex.
 */
public class SyncIrDataFromLibToDevice extends AbstractModel {
	private String ieee;
	private String ep;
	private String brand;
	private String style;
	private int hadaemonindex;

	public SyncIrDataFromLibToDevice(String ieee, String ep, String brand, String style, int hadaemonindex) {
		this.ieee = ieee;
		this.ep = ep;
		this.brand = brand;
		this.style = style;
		this.hadaemonindex = hadaemonindex;
	}
}
