/*
 * Holds one scheme summary as five strings with plain accessors; MID starts at "-1" and the rest
 * at "".
 */
package com.calvato.modelib.model.mode;

/**
 * 场景概述
 */
public class SchemeMain {
	private String MID = "-1";
	private String Name = "";
	private String Picname = "";
	/**
	 * Despite the b prefix these two flags are strings, not booleans, so callers compare text;
	 * their getters keep the lowercase b, as in getbActive.
	 */
	private String bActive = "";
	private String bAllmodeActive = "";

	public String getMID() {
		return MID;
	}

	public void setMID(String mID) {
		MID = mID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPicname() {
		return Picname;
	}

	public void setPicname(String picname) {
		Picname = picname;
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
	
}
