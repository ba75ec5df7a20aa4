/*
 * Attribute holder for one Main_clause entry of the HVAC section, filled by name from XML
 * attributes; MID defaults to "-1" and the other three strings to empty, and these stay whenever
 * an attribute is absent.
 */
package com.calvato.modelib.model.mode;

public class HVACMainClause {

	private String MID="-1";
	private String bActive="";
	private String Name="";
	private String bAllmodeActive="";
	public String getMID() {
		return MID;
	}
	public void setMID(String mID) {
		MID = mID;
	}
	public String getbActive() {
		return bActive;
	}
	public void setbActive(String bActive) {
		this.bActive = bActive;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getbAllmodeActive() {
		return bAllmodeActive;
	}
	public void setbAllmodeActive(String bAllmodeActive) {
		this.bAllmodeActive = bAllmodeActive;
	}
	
	
}
