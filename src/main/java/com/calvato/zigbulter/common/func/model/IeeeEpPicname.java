package com.calvato.zigbulter.common.func.model;

/**
 * Sent to SetEPPicName.cgi as ieee, ep and picname.
 */
public class IeeeEpPicname extends AbstractModel {
	private String ieee;
	private String ep;
	private String picname;

	public IeeeEpPicname(String ieee, String ep, String picname) {
		this.ieee = ieee;
		this.ep = ep;
		this.picname = picname;
	}
}
