/*
 * Model carrying a network address, an endpoint and a network key string for one device.
 */
package com.calvato.zigbulter.common.func.model;

public class DeviceNwkKey extends AbstractModel {
	private long nwk_addr;
	private long ep;
	private String nwkkey;
	public DeviceNwkKey(){
		
	}
	/**
	 * Same layout as the link key and PAN models: two longs for address and endpoint, plus one
	 * String value.
	 */
	public DeviceNwkKey(long nwkAddr, long eP, String nwkkey) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		this.nwkkey = nwkkey;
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
	public String getNwkkey() {
		return nwkkey;
	}
	public void setNwkkey(String nwkkey) {
		this.nwkkey = nwkkey;
	}
	
}
