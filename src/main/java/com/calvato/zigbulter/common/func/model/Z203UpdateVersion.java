/*
 * Carries a firmware update offer: version, release time, description and id, all read-only. id
 * defaults to 0 and the text fields default to null.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Reply of checkHasUpdateVersion.cgi: {"version","update_time","description","id"}; an empty
 * version means no update.
 */
public class Z203UpdateVersion extends AbstractModel {
	private String version;
	private String update_time;
	private String description;
	private int id;

	public Z203UpdateVersion() {
	}

	/**
	 * Check this before using the other getters, since the rest matter only when an update exists.
	 */
	public String getVersion() {
		return version;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}
}
