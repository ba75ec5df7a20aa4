package com.calvato.zigbulter.common.func.model;

/**
 * Sent to zbManualSetIpcamInfo.cgi as rid, uuid and ipcamname.
 */
public class ManualSetIpcamInfo extends AbstractModel {
	private int rid;
	private String uuid;
	private String ipcamname;

	public void setRid(int rid) {
		this.rid = rid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setIpcamname(String ipcamname) {
		this.ipcamname = ipcamname;
	}
}
