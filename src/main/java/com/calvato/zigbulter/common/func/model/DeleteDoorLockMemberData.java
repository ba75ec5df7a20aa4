/*
 * Holds a user code and a status integer, both 0 until set.
 */
package com.calvato.zigbulter.common.func.model;

public class DeleteDoorLockMemberData extends AbstractModel {
	private int usercode;
	private int status;


	public int getUsercode() {
		return usercode;
	}

	/**
	 * The parameter is named userid, but its value goes into usercode.
	 */
	public void setUsercode(int userid) {
		this.usercode = userid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
