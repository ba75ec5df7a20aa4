package com.calvato.modelib.model.mode;

/**
 * 宏场景概述
 */
public class MacroMain {
	/**
	 * MID defaults to "-1", like MacroSub, so an unsaved macro is told apart by that value.
	 */
	private String MID = "-1";
	private String Name = "";

	public String getMID() {
		return MID;
	}

	public void setMID(String mID) {
		MID = mID;
	}

	public void setName(String name) {
		Name = name;
	}

}
