/*
 * Pairs IEEE and EP strings with a GroupData object, stored as gdata.
 */
package com.calvato.zigbulter.common.func.model;

public class RemoveGroupDataCallback extends AbstractModel {
	public RemoveGroupDataCallback() {
		super();
	}

	/**
	 * gdata is stored as the caller's own object and is not copied, so changes to it stay visible
	 * through getGdata.
	 */
	public RemoveGroupDataCallback(String iEEE, String eP, GroupData gdata) {
		super();
		IEEE = iEEE;
		EP = eP;
		this.gdata = gdata;
	}

	public String getIEEE() {
		return IEEE;
	}

	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}

	public String getEP() {
		return EP;
	}

	public void setEP(String eP) {
		EP = eP;
	}

	public GroupData getGdata() {
		return gdata;
	}

	public void setGdata(GroupData gdata) {
		this.gdata = gdata;
	}

	private String IEEE;
	private String EP;
	private GroupData gdata;

}
