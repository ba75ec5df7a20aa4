package com.calvato.zigbulter.common.func.model;

/**
 * Sent to iasWarningDeviceCallMobilePhnoeNumber.cgi as ieee, ep and phonenumber.
 */
public class CallMobilePhnoeNumber extends AbstractModel {
	private String ieee;
	private String ep;
	private String phonenumber;

	public CallMobilePhnoeNumber(String ieee, String ep, String phonenumber) {
		this.ieee = ieee;
		this.ep = ep;
		this.phonenumber = phonenumber;
	}
}
