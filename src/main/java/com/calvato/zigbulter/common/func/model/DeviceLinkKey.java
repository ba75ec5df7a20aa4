/*
 * Model carrying a network address, an endpoint and a link key string for one device.
 */
package com.calvato.zigbulter.common.func.model;

public class DeviceLinkKey extends AbstractModel {
	private long nwk_addr;
	private long ep;
	private String linkey;
	public DeviceLinkKey(){
		
	}
	/**
	 * The key is kept as the given String; nothing here checks its length or format.
	 */
	public DeviceLinkKey(long nwkAddr, long eP, String linkey) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		this.linkey = linkey;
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
	public String getLinkey() {
		return linkey;
	}
	public void setLinkey(String linkey) {
		this.linkey = linkey;
	}
	
}
