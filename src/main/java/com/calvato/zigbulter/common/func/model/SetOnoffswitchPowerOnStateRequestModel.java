/*
 * Carries the power-on state setting for one switch endpoint. It is built once through the
 * constructor and never read back here.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Sent to SetOnoffswitchPowerOnStateRequest.cgi as ieee, ep and OnOffPowerOnStatus.
 */
public class SetOnoffswitchPowerOnStateRequestModel extends AbstractModel {
	private String ieee;
	private String ep;
	/**
	 * The capitalised name matches the key the request sends, so keep this spelling.
	 */
	private int OnOffPowerOnStatus;

	public SetOnoffswitchPowerOnStateRequestModel(String ieee, String ep, int OnOffPowerOnStatus) {
		this.ieee = ieee;
		this.ep = ep;
		this.OnOffPowerOnStatus = OnOffPowerOnStatus;
	}
}
