/*
 * Holds four int values, reset_current, reset_all, erase_index and reserved, as a plain mutable
 * value object. ResetStartupParameters carries one of these as its rsdata. No value is
 * range-checked, so whatever a caller sets is stored and returned unchanged.
 */
package com.calvato.zigbulter.common.func.model;

public class ResetStartupData extends AbstractModel {

	private int reset_current;
	private int reset_all;
	private int erase_index;
	private int reserved;
	/**
	 * Leaves all four values at 0 until the setters are called.
	 */
	public ResetStartupData() {
		super();
	}
	public ResetStartupData(int resetCurrent, int resetAll, int eraseIndex,
			int reserved) {
		super();
		this.reset_current = resetCurrent;
		this.reset_all = resetAll;
		this.erase_index = eraseIndex;
		this.reserved = reserved;
	}
	public int getResetCurrent() {
		return reset_current;
	}
	public void setResetCurrent(int resetCurrent) {
		this.reset_current = resetCurrent;
	}
	public int getResetAll() {
		return reset_all;
	}
	public void setResetAll(int resetAll) {
		this.reset_all = resetAll;
	}
	public int getEraseIndex() {
		return erase_index;
	}
	public void setEraseIndex(int eraseIndex) {
		this.erase_index = eraseIndex;
	}
	public int getReserved() {
		return reserved;
	}
	public void setReserved(int reserved) {
		this.reserved = reserved;
	}
	
}
