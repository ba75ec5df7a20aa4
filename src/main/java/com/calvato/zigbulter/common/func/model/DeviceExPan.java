/*
 * Model holding a network address, an endpoint number and a PAN id string for one device.
 */
package com.calvato.zigbulter.common.func.model;

public class DeviceExPan extends AbstractModel {
	private long nwk_addr;
	private long ep;
	private String panid;
	public DeviceExPan(){
		
	}
	/**
	 * The fields are snake_case internally, while the accessors expose them as NwkAddr and EP.
	 */
	public DeviceExPan(long nwkAddr, long eP, String panid) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		this.panid = panid;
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
	public String getPanid() {
		return panid;
	}
	public void setPanid(String panid) {
		this.panid = panid;
	}

}
