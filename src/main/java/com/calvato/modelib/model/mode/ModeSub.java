/*
 * Holds one mode sub-entry as four strings; MID and SubID start at "-1", Act and Dest at "", and
 * the accessors only read or replace them.
 */
package com.calvato.modelib.model.mode;

public class ModeSub {
	private String MID = "-1";
	private String SubID = "-1";
	private String Act = "";
	private String Dest = "";
	
	public String getMID() {
		return MID;
	}
	public void setMID(String mID) {
		MID = mID;
	}
	public String getSubID() {
		return SubID;
	}
	public void setSubID(String subID) {
		SubID = subID;
	}
	public String getAct() {
		return Act;
	}
	public void setAct(String act) {
		Act = act;
	}
	public String getDest() {
		return Dest;
	}
	public void setDest(String dest) {
		Dest = dest;
	}
	
}
