/*
 * Carries a stack profile selection for a node, addressed by a long network address and a long
 * endpoint, with the profile held as an int.
 */
package com.calvato.zigbulter.common.func.model;

public class StackProfile extends AbstractModel{

	private long nwk_addr;
	private long ep;
	private int stackprofile;// 设置的协议：Zigbee pro HA或Home control
	
	public StackProfile() {
		super();
	}

	/**
	 * Values are stored as given; the int is not checked against any set of profiles.
	 */
	public StackProfile(long nwkAddr, long eP, int stackprofile) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		this.stackprofile = stackprofile;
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

	public int getStackprofile() {
		return stackprofile;
	}

	public void setStackprofile(int stackprofile) {
		this.stackprofile = stackprofile;
	}


}
