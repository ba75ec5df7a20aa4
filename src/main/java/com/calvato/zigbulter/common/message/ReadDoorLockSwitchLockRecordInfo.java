/*
 * Holds one lock record entry as plain ints and strings, filled through setters. Nothing is
 * validated or derived. A new instance has every int at zero, and name and time are null until
 * they are set.
 */
package com.calvato.zigbulter.common.message;

public class ReadDoorLockSwitchLockRecordInfo {
	private int status;
	private int totalnum;
	/**
	 * indexnum and totalnum are set independently; nothing here keeps the index within the total.
	 */
	private int indexnum;
	private int lockstatus;
	private int usercode;
	private String name;
	private int nodeid;
	private String time;
	private int operatetype;//操作类型
	
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getTotalnum() {
		return totalnum;
	}
	public void setTotalnum(int totalnum) {
		this.totalnum = totalnum;
	}
	public int getIndexnum() {
		return indexnum;
	}
	public void setIndexnum(int indexnum) {
		this.indexnum = indexnum;
	}
	public int getLockstatus() {
		return lockstatus;
	}
	public void setLockstatus(int lockstatus) {
		this.lockstatus = lockstatus;
	}
	public int getUsercode() {
		return usercode;
	}
	public void setUsercode(int usercode) {
		this.usercode = usercode;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getNodeid() {
		return nodeid;
	}
	public void setNodeid(int nodeid) {
		this.nodeid = nodeid;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public int getOperatetype() {
		return operatetype;
	}
	public void setOperatetype(int operatetype) {
		this.operatetype = operatetype;
	}
	
	
	
}
