/*
 * Carries what one text message needs: the device's ieee and ep, a phone number, a localename and
 * the message body, all as strings. Nothing is validated, so an empty or malformed phone number is
 * stored as given.
 */
package com.calvato.zigbulter.common.func.model;

public class SendMobilePhoneMessageData  extends AbstractModel{

	private String ieee ;
	private String ep ;
	private String phonenumber ;
	private String localename ;
	private String message ;
	public SendMobilePhoneMessageData() {
		super();
	}
	/**
	 * Parameters iEEE and eP differ from the fields ieee and ep only in case, so the assignments
	 * need no this.
	 */
	public SendMobilePhoneMessageData(String iEEE, String eP,
			String phonenumber, String localename, String message) {
		super();
		ieee = iEEE;
		ep = eP;
		this.phonenumber = phonenumber;
		this.localename = localename;
		this.message = message;
	}
	public String getIEEE() {
		return ieee;
	}
	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}
	public String getEP() {
		return ep;
	}
	public void setEP(String eP) {
		ep = eP;
	}
	public String getPhonenumber() {
		return phonenumber;
	}
	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}
	public String getLocalename() {
		return localename;
	}
	public void setLocalename(String localename) {
		this.localename = localename;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

	
}
