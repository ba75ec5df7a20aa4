/*
 * Bundles a target given by nwk_addr and ep with a ResetStartupData payload and an int index. The
 * accessors use camel-case names, such as getNwkAddr and getEP, over the snake_case fields.
 */
package com.calvato.zigbulter.common.func.model;

public class ResetStartupParameters extends AbstractModel {

	private long nwk_addr;
	private long ep;
	/**
	 * Stored by reference, so later changes to the caller's object show through getRsdata. It
	 * stays null after the no-arg constructor.
	 */
	private ResetStartupData rsdata;
	private int index;
	public ResetStartupParameters() {
		super();
	}
	public ResetStartupParameters(long nwkAddr, long eP,
			ResetStartupData rsdata, int index) {
		super();
		this.nwk_addr = nwkAddr;
		this.ep = eP;
		this.rsdata = rsdata;
		this.index = index;
	}
	public long getNwkAddr() {
		return nwk_addr;
	}
	public void setNwkAddr(long nwkAddr) {
		this.nwk_addr = nwkAddr;
	}
	public long getEP() {
		return ep;
	}
	public void setEP(long eP) {
		this.ep = eP;
	}
	public ResetStartupData getRsdata() {
		return rsdata;
	}
	public void setRsdata(ResetStartupData rsdata) {
		this.rsdata = rsdata;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	
}
