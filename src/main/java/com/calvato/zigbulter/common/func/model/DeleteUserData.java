/*
 * Carries a delete-user request: the device ieee and ep, the superkey string and the id of the
 * user to remove.
 */
package com.calvato.zigbulter.common.func.model;

public class DeleteUserData extends AbstractModel {
	private String ieee;
	private String ep;
	private String superkey; /* Admin user */
	private long userid; /* user id to be deleted */

	public DeleteUserData() {
	}

	/**
	 * userid is a long, so ids beyond the int range fit. The arguments follow the field order.
	 */
	public DeleteUserData(String IEEE, String EP, String superkey, long userid) {
		this.ieee = IEEE;
		this.ep = EP;
		this.superkey = superkey;
		this.userid = userid;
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

	public String getSuperkey() {
		return superkey;
	}

	public void setSuperkey(String superkey) {
		this.superkey = superkey;
	}

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

}
