package com.calvato.modelib.model.mode;

/**
 * 模式概述
 */
public class ModeMain {
	/**
	 * MID defaults to "-1" and the rest start empty, so every attribute can be written to XML.
	 */
	private String MID = "-1";
	private String Name = "";
	private String Description = "";
	private String RoomID = "";
	private String Picname = "";
	private String EnableCheckOnOff = "";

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

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setRoomID(String roomID) {
		RoomID = roomID;
	}

	public void setPicname(String picname) {
		Picname = picname;
	}

	public void setEnableCheckOnOff(String enableCheckOnOff) {
		EnableCheckOnOff = enableCheckOnOff;
	}

}
