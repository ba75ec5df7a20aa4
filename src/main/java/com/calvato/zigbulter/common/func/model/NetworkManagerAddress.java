package com.calvato.zigbulter.common.func.model;

/**
 * Holds three long values, nwk_addr, ep and address, with plain accessors. The accessor names
 * getNwkAddr and getEP differ from the field names.
 */
public class NetworkManagerAddress extends AbstractModel {
	private long nwk_addr;
	private long ep;
	private long address;

	public NetworkManagerAddress() {

	}

	/**
	 * Arguments are assigned in order to nwk_addr, ep and address.
	 */
	public NetworkManagerAddress(long nwkAddr, long eP, long address) {
		this.nwk_addr = nwkAddr;
		this.ep = eP;
		this.address = address;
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

	public long getAddress() {
		return address;
	}

	public void setAddress(long address) {
		this.address = address;
	}

}
