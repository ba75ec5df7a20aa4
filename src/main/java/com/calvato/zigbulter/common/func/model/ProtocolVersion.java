/*
 * Holds nwk_addr and ep as long values and version as an int, set through the constructor or
 * setters.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * ProtocolVersion
 * 
 * 
 */
public class ProtocolVersion extends AbstractModel {
	// Attributes
	private long nwk_addr;
	private long ep;
	private int version;

	public ProtocolVersion() {
	}

	/**
	 * The two longs are taken by position, so passing nwkAddr and eP in the wrong order compiles
	 * without error.
	 */
	public ProtocolVersion(long nwkAddr, long eP, int version) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		this.version = version;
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

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
