/*
 * Holds an IEEE and EP string pair with a GroupListData object, keeping that object by reference.
 */
package com.calvato.zigbulter.common.func.model;

public class GetGroupListDataCallback extends AbstractModel {

	private String IEEE;
	private String EP;
	/**
	 * Stays null after the no-argument constructor until setGlist runs; getGlist then returns that
	 * same instance, not a copy.
	 */
	private GroupListData glist;
	
	public GetGroupListDataCallback() {
		
	}

	public GetGroupListDataCallback(String iEEE, String eP, GroupListData glist) {
		IEEE = iEEE;
		EP = eP;
		this.glist = glist;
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

	public GroupListData getGlist() {
		return glist;
	}

	public void setGlist(GroupListData glist) {
		this.glist = glist;
	}
}
