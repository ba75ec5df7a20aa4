/*
 * Carries a startup control setting for a node, addressed by a long network address and a long
 * endpoint, with an integer type stored as given.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 和网络连接设置有关系
 * </p>
 * @ClassName StartupControl 
 *
 */
public class StartupControl extends AbstractModel{

	private long nwk_addr;
	private long ep;
	/**
	 * type defaults to 0 with the no-argument constructor; no range is checked here.
	 */
	private int type; 

	public StartupControl() {
		super();
	}

	public StartupControl(long nwkAddr, long eP, int type) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		this.type = type;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
