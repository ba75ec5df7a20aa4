/*
 * Holds ieee and ep strings together with an int groupid.
 */
package com.calvato.zigbulter.common.func.model;

public class RemoveGroupData extends AbstractModel {
	/**
	 * Leaves groupid at 0 and both strings null.
	 */
	public RemoveGroupData() {
		super();
	}

	public RemoveGroupData(String iEEE, String eP, int groupid) {
		super();
		ieee = iEEE;
		ep = eP;
		this.groupid = groupid;
	}

	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String eP) {
		ep = eP;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	private String ieee;
	private String ep;
	private int groupid;
}
