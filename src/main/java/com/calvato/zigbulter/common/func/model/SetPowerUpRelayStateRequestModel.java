package com.calvato.zigbulter.common.func.model;

/**
 * Sent to SetPowerUpRelayStateRequest.cgi and SetSwitchTypeRequest.cgi as ieee, ep and ModeID.
 */
public class SetPowerUpRelayStateRequestModel extends AbstractModel {
	private String ieee;
	private String ep;
	private int ModeID;

	public SetPowerUpRelayStateRequestModel(String ieee, String ep, int ModeID) {
		this.ieee = ieee;
		this.ep = ep;
		this.ModeID = ModeID;
	}
}
