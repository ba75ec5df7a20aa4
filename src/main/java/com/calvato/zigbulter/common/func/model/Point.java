/*
 * Holds three long values, nwk_addr, ep and shortaddress, as a plain mutable value object set by
 * constructor or setters.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Point
 * 
 * 
 */
public class Point extends AbstractModel {
	// Attributes
	private long nwk_addr;
	private long ep;
	private long shortaddress;

	public Point() {
	}

	/**
	 * All three parameters are long and are taken by position, so an argument out of order is
	 * accepted without error.
	 */
	public Point(long nwkAddr, long eP,long shortaddress) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		this.shortaddress = shortaddress;
	}

	public long getNwkAddr() {
		return nwk_addr;
	}

	public void setNwkAddr(long nwkAddr) {
		nwk_addr = nwkAddr;
	}

	public long getEP() {
		return ep;
	}

	public void setEP(long eP) {
		ep = eP;
	}

	public long getShortaddress() {
		return shortaddress;
	}

	public void setShortaddress(long shortaddress) {
		this.shortaddress = shortaddress;
	}
}
