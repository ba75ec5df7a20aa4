/*
 * Model carrying a network address, an endpoint and an extended PAN id string for one device.
 */
package com.calvato.zigbulter.common.func.model;

public class DevicePan extends AbstractModel {
	private long nwk_addr;
	private long ep;
	private String expanid;
	public DevicePan(){
		
	}
	/**
	 * Stores the values unchanged; address and endpoint are longs here, while some other models in
	 * this package keep the endpoint as a String.
	 */
	public DevicePan(long nwkAddr, long eP, String expanid) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		this.expanid = expanid;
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
	public String getExpanid() {
		return expanid;
	}
	public void setExpanid(String expanid) {
		this.expanid = expanid;
	}

}
