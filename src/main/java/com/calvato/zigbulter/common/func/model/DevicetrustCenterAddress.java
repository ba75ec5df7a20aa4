/*
 * Model carrying a network address, an endpoint and a trust center address string for one device.
 */
package com.calvato.zigbulter.common.func.model;

public class DevicetrustCenterAddress extends AbstractModel {
	private long nwk_addr;
	private long ep;
	private String centeraddress;
	public DevicetrustCenterAddress(){
		
	}
	/**
	 * Address and endpoint arrive as longs, while the trust center address stays a String; all
	 * three are stored exactly as given.
	 */
	public DevicetrustCenterAddress(long nwkAddr, long eP, String centeraddress) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		this.centeraddress = centeraddress;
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
	public String getCenteraddress() {
		return centeraddress;
	}
	public void setCenteraddress(String centeraddress) {
		this.centeraddress = centeraddress;
	}

}
