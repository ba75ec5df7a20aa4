/*
 * Holds a nwk_addr, an ep and a channelmask string, read through getNwkAddr, getEP and
 * getChannelmask and replaced through the matching setters.
 */
package com.calvato.zigbulter.common.func.model;

public class Channelmask extends AbstractModel {
	private long nwk_addr;
	private long ep;
	private String channelmask;

	public Channelmask() {
	}

	/**
	 * Copies the three arguments into the fields as given; nothing here checks that channelmask is
	 * non-null or well formed.
	 */
	public Channelmask(long nwkAddr, long ep, String channelmask) {
		super();
		this.nwk_addr = nwkAddr;
		this.ep = ep;
		this.channelmask = channelmask;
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

	public void setEP(long ep) {
		this.ep = ep;
	}

	public String getChannelmask() {
		return channelmask;
	}

	public void setChannelmask(String channelmask) {
		this.channelmask = channelmask;
	}

}
