/*
 * Carries a request about startup network parameters for a node, addressed by a long network
 * address and a long endpoint, with an options value and an index.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 和网络连接设置有关系(设置当前的网络参数)
 * </p>
 * @ClassName StartupParameters 
 *
 */
public class StartupParameters extends AbstractModel{

	private long nwk_addr;
	private long ep;
	private int options; // 表示参数选项
	/**
	 * index is stored without bounds checks and stays 0 when the no-argument constructor is used.
	 */
	private int index;

	public StartupParameters() {
		super();
	}

	/**
	 * Arguments map in order to nwk_addr, ep, options and index.
	 */
	public StartupParameters(long nwkAddr, long eP, int options, int index) {
		super();
		nwk_addr = nwkAddr;
		ep = eP;
		this.options = options;
		this.index = index;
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

	public int getOptions() {
		return options;
	}

	public void setOptions(int options) {
		this.options = options;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
 
}
