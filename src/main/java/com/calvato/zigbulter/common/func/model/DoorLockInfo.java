/*
 * Bundles five ints (status, totalnum, indexnum, lockstatus, usercode), a long nodeid and a
 * TimeStruct tm into one mutable AbstractModel; DoorLockInfoData wraps an instance of it together
 * with IEEE and EP strings.
 */
package com.calvato.zigbulter.common.func.model;


public class DoorLockInfo extends AbstractModel {

	private int status;

	private int totalnum;
	private int indexnum;

	private int lockstatus;

	/**
	 * Held by reference and null after the no-argument constructor; getTm returns the same object,
	 * so edits made through it change this record.
	 */
	private TimeStruct tm;

	private int usercode;

	/**
	 * The only long field here; assigning it to an int elsewhere would drop the upper 32 bits.
	 */
	private long nodeid;
	
	
	public DoorLockInfo(){
		
	}
	
	/**
	 * Parameter order is status, totalnum, indexnum, lockstatus, tm, usercode, nodeid; the first
	 * four are ints, so a swap among them compiles silently.
	 */
	public DoorLockInfo(int status, int totalnum, int indexnum, int lockstatus,
			TimeStruct tm, int usercode, long nodeid) {
		this.status=status;
		this.totalnum=totalnum;
		this.indexnum=indexnum;
		this.lockstatus=lockstatus;
		this.tm=tm;
		this.usercode=usercode;
		this.nodeid=nodeid;
	}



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

	public TimeStruct getTm() {
		return tm;
	}

	public void setTm(TimeStruct tm) {
		this.tm = tm;
	}

	public int getUsercode() {
		return usercode;
	}

	public void setUsercode(int usercode) {
		this.usercode = usercode;
	}

	public long getNodeid() {
		return nodeid;
	}

	public void setNodeid(long nodeid) {
		this.nodeid = nodeid;
	}

}
