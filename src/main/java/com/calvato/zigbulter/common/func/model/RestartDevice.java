/*
 * Holds the two long values, nwk and ep, that a restart request names. getNwkAddr and setNwkAddr
 * read and write the field nwk.
 */
package com.calvato.zigbulter.common.func.model;

public class RestartDevice extends AbstractModel {

	private long nwk;
	private long ep;
	
	public RestartDevice() {
		super();
	}
	public RestartDevice(long nwkAddr, long eP) {
		super();
		this.nwk = nwkAddr;
		this.ep = eP;
	}
	public long getNwkAddr() {
		return nwk;
	}
	public void setNwkAddr(long nwkAddr) {
		this.nwk = nwkAddr;
	}
	public long getEP() {
		return ep;
	}
	public void setEP(long eP) {
		this.ep = eP;
	}
}
