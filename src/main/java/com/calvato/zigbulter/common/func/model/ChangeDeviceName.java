package com.calvato.zigbulter.common.func.model;

/**
 * Sent to ChangeDeviceName.cgi as ieee, ep, oldname and newname.
 */
public class ChangeDeviceName extends AbstractModel {
	private String ieee;
	private String ep;
	private String oldname;
	private String newname;

	public ChangeDeviceName(String ieee, String ep, String oldname, String newname) {
		this.ieee = ieee;
		this.ep = ep;
		this.oldname = oldname;
		this.newname = newname;
	}
}
