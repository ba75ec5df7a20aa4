/*
 * Pairs an ieee and ep string with a GroupNameData value, all returned as stored.
 */
package com.calvato.zigbulter.common.func.model;

public class ViewGroupDataCallback extends AbstractModel {
	private String IEEE;
	private String EP;
	private GroupNameData gname;
	
	public ViewGroupDataCallback() {
	}
	
	public ViewGroupDataCallback(String iEEE, String eP, GroupNameData gname) {
		this.IEEE = iEEE;
		this.EP = eP;
		this.gname = gname;
	}

	public String getIEEE() {
		return IEEE;
	}

	/**
	 * The parameter differs from the field only in case, so no this prefix is needed; the same
	 * holds for setEP.
	 */
	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}

	public String getEP() {
		return EP;
	}

	public void setEP(String eP) {
		EP = eP;
	}

	public GroupNameData getGname() {
		return gname;
	}

	public void setGname(GroupNameData gname) {
		this.gname = gname;
	}
}
