/*
 * Holds an ieee string, an ep string and an int group_id, exposed through accessors named IEEE, EP
 * and Groupid that differ from the field names.
 */
package com.calvato.zigbulter.common.func.model;

public class GetSceneMembershipData extends AbstractModel {
	private String ieee;
	private String ep;
	/**
	 * Defaults to 0 when unset.
	 */
	private int group_id;
	
	public GetSceneMembershipData() {
		super();
	}
	public GetSceneMembershipData(String iEEE, String eP, int groupid) {
		super();
		ieee = iEEE;
		ep = eP;
		this.group_id = groupid;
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
		return group_id;
	}
	public void setGroupid(int groupid) {
		this.group_id = groupid;
	}


}
