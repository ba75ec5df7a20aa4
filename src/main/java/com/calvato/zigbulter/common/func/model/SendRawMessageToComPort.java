/*
 * Holds a raw data string to be sent for a target given by long nwk_addr and ep values.
 */
package com.calvato.zigbulter.common.func.model;

public class SendRawMessageToComPort extends AbstractModel {

	private long nwk_addr;
	private long ep;
	/**
	 * Stored exactly as passed; no encoding, format or length check is applied here.
	 */
	private String data;
	public SendRawMessageToComPort() {
		super();
	}
	public SendRawMessageToComPort(long nwkAddr, long eP, String data) {
		super();
		this.nwk_addr = nwkAddr;
		this.ep = eP;
		this.data = data;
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
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	
	
}
