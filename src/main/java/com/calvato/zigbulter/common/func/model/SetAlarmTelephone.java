/*
 * Carries the alarm phone numbers of one device endpoint. Nothing here reads them back.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Sent to iasWarningDeviceSetAlarmTelephone(ias).cgi as ieee, ep and phonenumber1..3.
 */
public class SetAlarmTelephone extends AbstractModel {
	private String ieee;
	private String ep;
	private String phonenumber1;
	private String phonenumber2;
	private String phonenumber3;

	/**
	 * Stores all five values exactly as passed, with no checks, so any number slot may hold null
	 * or empty text.
	 */
	public SetAlarmTelephone(String ieee, String ep, String phonenumber1, String phonenumber2, String phonenumber3) {
		this.ieee = ieee;
		this.ep = ep;
		this.phonenumber1 = phonenumber1;
		this.phonenumber2 = phonenumber2;
		this.phonenumber3 = phonenumber3;
	}
}
