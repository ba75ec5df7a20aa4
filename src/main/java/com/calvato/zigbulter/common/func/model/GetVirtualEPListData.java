package com.calvato.zigbulter.common.func.model;

/**
 * Sent to RemoteControl.cgi as ieee, ep (the virtual endpoint, 0F) and epv (the real endpoint).
 */
public class GetVirtualEPListData extends AbstractModel {
	private String ieee;
	private String ep;
	private String epv;

	public GetVirtualEPListData(String ieee, String ep, String epv) {
		this.ieee = ieee;
		this.ep = ep;
		this.epv = epv;
	}
}
