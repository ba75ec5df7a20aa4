/*
 * Collects the ints status and lockstatus, a time string, and four counters: Passwordcount and
 * Cardcount, plus pwdremaining and cardremaining. Two of the counters are set by the constructor,
 * and the other two only through their setters.
 */
package com.calvato.zigbulter.common.func.model;

public class ReadDoorLockControlInfoData extends AbstractModel{
	public int getPwdremaining() {
		return pwdremaining;
	}
	public void setPwdremaining(int pwdremaining) {
		this.pwdremaining = pwdremaining;
	}
	public int getCardremaining() {
		return cardremaining;
	}
	public void setCardremaining(int cardremaining) {
		this.cardremaining = cardremaining;
	}
	public ReadDoorLockControlInfoData() {
		super();
	}
	/**
	 * Fills status, lockstatus, time, Passwordcount and Cardcount. pwdremaining and cardremaining
	 * are not parameters, so they stay 0 until setPwdremaining and setCardremaining are called. A
	 * caller that reads them straight after construction gets 0, whatever the real value is.
	 */
	public ReadDoorLockControlInfoData(int status, int lockstatus, String time,
			int passwordcount, int cardcount) {
		super();
		this.status = status;
		this.lockstatus = lockstatus;
		this.time = time;
		Passwordcount = passwordcount;
		Cardcount = cardcount;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getLockstatus() {
		return lockstatus;
	}
	public void setLockstatus(int lockstatus) {
		this.lockstatus = lockstatus;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public int getPasswordcount() {
		return Passwordcount;
	}
	public void setPasswordcount(int passwordcount) {
		Passwordcount = passwordcount;
	}
	public int getCardcount() {
		return Cardcount;
	}
	public void setCardcount(int cardcount) {
		Cardcount = cardcount;
	}
	private int status;
	private int lockstatus;
	private String time;

	/**
	 * Left at its default of 0 by both constructors.
	 */
	private int pwdremaining;
	private int cardremaining;
	
	private int Passwordcount;
	private int Cardcount;
}
