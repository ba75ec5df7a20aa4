/*
 * Holds a nwk_addr, an ep and a masterkey string; the accessors use the names NwkAddr, EP and
 * Masterkey rather than the field names.
 */
package com.calvato.zigbulter.common.func.model;

public class CenterMasterKey extends AbstractModel {
	private long nwk_addr;
	private long ep;
	private String masterkey;

	public CenterMasterKey() {
	}

	/**
	 * Stores its arguments as given, with no range or null checks.
	 */
	public CenterMasterKey(long nwkAddr, long ep, String masterkey) {
		super();
		this.nwk_addr = nwkAddr;
		this.ep = ep;
		this.masterkey = masterkey;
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

	public String getMasterkey() {
		return masterkey;
	}

	public void setMasterkey(String masterkey) {
		this.masterkey = masterkey;
	}

}
