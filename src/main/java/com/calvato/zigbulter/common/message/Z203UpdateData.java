package com.calvato.zigbulter.common.message;

/**
 * Gateway firmware update notice, the "value" object of msgtype 30.
 */
public class Z203UpdateData {
	private int id;
	private String version;
	private String update_time;
	private String description;

	public int getId() {
		return id;
	}

	public String getVersion() {
		return version;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getDescription() {
		return description;
	}

}
