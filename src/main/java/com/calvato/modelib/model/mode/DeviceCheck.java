/*
 * Plain record of three string fields, SubID, MID and Dest, each defaulting to empty and reached
 * through getters and setters.
 */
package com.calvato.modelib.model.mode;

public class DeviceCheck {

	private String SubID="";
	private String MID="";
	private String Dest="";	
	public String getSubID() {
		return SubID;
	}
	public void setSubID(String subID) {
		SubID = subID;
	}
	public String getMID() {
		return MID;
	}
	public void setMID(String mID) {
		MID = mID;
	}
	public String getDest() {
		return Dest;
	}
	public void setDest(String dest) {
		Dest = dest;
	}
	
}
