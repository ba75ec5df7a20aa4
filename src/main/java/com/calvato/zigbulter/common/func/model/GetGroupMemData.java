/*
 * Holds an ieee and ep pair, a groupcount int and a groupidlist string.
 */
package com.calvato.zigbulter.common.func.model;

public class GetGroupMemData extends AbstractModel {

	private String ieee;
	private String ep;
	/**
	 * Stored independently of groupidlist: nothing counts the entries in that string, so the two
	 * agree only if the caller sets both together.
	 */
	private int groupcount;
	private String groupidlist;
	
	public GetGroupMemData() {
		
	}

	/**
	 * Argument order is ieee, ep, groupcount, groupidlist.
	 */
	public GetGroupMemData(String iEEE, String eP, int groupcount,
			String groupidlist) {
		ieee = iEEE;
		ep = eP;
		this.groupcount = groupcount;
		this.groupidlist = groupidlist;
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

	public int getGroupcount() {
		return groupcount;
	}

	public void setGroupcount(int groupcount) {
		this.groupcount = groupcount;
	}

	public String getGroupidlist() {
		return groupidlist;
	}

	public void setGroupidlist(String groupidlist) {
		this.groupidlist = groupidlist;
	}
}
