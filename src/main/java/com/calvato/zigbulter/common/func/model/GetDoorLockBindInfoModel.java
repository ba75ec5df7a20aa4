/*
 * Read-only reply item with no setters; each field keeps its Java default, 0 or null, until
 * filled.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Item of GetDoorLockBindInfoByID.cgi: {"userID":N,"time":"...","type":N}.
 */
public class GetDoorLockBindInfoModel extends AbstractModel {
	private int userID;
	private String time;
	private int type;

	public int getUserID() {
		return userID;
	}

	/**
	 * The time is kept as raw text, unparsed.
	 */
	public String getTime() {
		return time;
	}

	public int getType() {
		return type;
	}
}
