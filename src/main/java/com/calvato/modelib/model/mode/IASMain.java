/*
 * Attribute holder for one Main entry of the IAS section; ParseableObject sets each field from the
 * XML attribute of the same name, so an absent attribute leaves the empty default. All five fields
 * are strings, matching the String values the parse assigns.
 */
package com.calvato.modelib.model.mode;

public class IASMain {

	private String MID="";
	private String Device="";
	private String bActive="";
	private String bAllmodeActive="";
	private String attrlibId="";
	public String getMID() {
		return MID;
	}
	public void setMID(String mID) {
		MID = mID;
	}
	public String getDevice() {
		return Device;
	}
	public void setDevice(String device) {
		Device = device;
	}
	public String getbActive() {
		return bActive;
	}
	public void setbActive(String bActive) {
		this.bActive = bActive;
	}
	
	public String getbAllmodeActive() {
		return bAllmodeActive;
	}
	public void setbAllmodeActive(String bAllmodeActive) {
		this.bAllmodeActive = bAllmodeActive;
	}
	public String getAttrlibId() {
		return attrlibId;
	}
	public void setAttrlibId(String attrlibId) {
		this.attrlibId = attrlibId;
	}

	
}
