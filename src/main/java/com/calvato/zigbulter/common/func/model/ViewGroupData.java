/*
 * Pairs an ieee and ep string with an int group id, set through the constructor or setters.
 */
package com.calvato.zigbulter.common.func.model;

public class ViewGroupData extends AbstractModel {
	private String ieee;
	private String ep;
	/**
	 * Exposed as getGroupid and setGroupid; defaults to 0 with the no-argument constructor.
	 */
	private int group_id;
	
	public ViewGroupData(String IEEE, String EP, int groupid) {
		this.ieee = IEEE;
		this.ep = EP;
		this.group_id = groupid;
	}
	
	public ViewGroupData() {
	}
	
	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String IEEE) {
		this.ieee = IEEE;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String EP) {
		this.ep = EP;
	}

	public int getGroupid() {
		return group_id;
	}

	public void setGroupid(int groupid) {
		this.group_id = groupid;
	}
}
