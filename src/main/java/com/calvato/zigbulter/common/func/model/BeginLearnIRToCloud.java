package com.calvato.zigbulter.common.func.model;

/**
 * Sent to BeginLearnIRToCloud.cgi as ieee, ep and hadaemonindex.
 */
public class BeginLearnIRToCloud extends AbstractModel {
	private String ieee;
	private String ep;
	private int hadaemonindex;

	public BeginLearnIRToCloud(String ieee, String ep, int hadaemonindex) {
		this.ieee = ieee;
		this.ep = ep;
		this.hadaemonindex = hadaemonindex;
	}
}
