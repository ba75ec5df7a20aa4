/*
 * Holds the text messages set for one device, identified by ieee and ep, for three alarm kinds
 * (burglar, fire and emergency), plus a localename. All six values are strings stored as given,
 * with no length, encoding or null check.
 */
package com.calvato.zigbulter.common.func.model;

public class SetAlarmSMSMessage extends AbstractModel {

	private String ieee;
	private String ep;
	/**
	 * The three message fields are independent, so setting one leaves the other two unchanged.
	 * After the no-arg constructor all three are null.
	 */
	private String burglarmessage;
	private String firemessage;
	private String emergencymessage;
	private String localename;

	
	public SetAlarmSMSMessage() {
		super();
	}

	/**
	 * Takes the messages in burglar, fire, emergency order, then localename. All are Strings, so
	 * swapped arguments still compile and are stored in the wrong fields without error.
	 */
	public SetAlarmSMSMessage(String ieee, String ep, String burglarmessage,
			String firemessage, String emergencymessage, String localename) {
		super();
		this.ieee = ieee;
		this.ep = ep;
		this.burglarmessage = burglarmessage;
		this.firemessage = firemessage;
		this.emergencymessage = emergencymessage;
		this.localename = localename;
	}

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public String getBurglarmessage() {
		return burglarmessage;
	}

	public void setBurglarmessage(String burglarmessage) {
		this.burglarmessage = burglarmessage;
	}

	public String getFiremessage() {
		return firemessage;
	}

	public void setFiremessage(String firemessage) {
		this.firemessage = firemessage;
	}

	public String getEmergencymessage() {
		return emergencymessage;
	}

	public void setEmergencymessage(String emergencymessage) {
		this.emergencymessage = emergencymessage;
	}

	public String getLocalename() {
		return localename;
	}

	public void setLocalename(String localename) {
		this.localename = localename;
	}

	

	

}
