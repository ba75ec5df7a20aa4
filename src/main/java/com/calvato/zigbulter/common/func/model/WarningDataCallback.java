/*
 * Holds one warning callback as plain data: an int warning mode plus the IEEE address and endpoint
 * of the warning device and of the paired zone device. The constructors and all setters only
 * assign fields, so nothing is validated and any field may be null or zero.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 此model没有附带 equals 和hashcode方法
 *
 */
public class WarningDataCallback extends AbstractModel {
	 
	//告警模式
	private int warnmode;
	
	//告警设备的ieee ep
	private String CIE_IEEE;
	private String CIE_EP;
	
	//对点设备的ieee ep
	private String Zone_IEEE;
	private String Zone_EP;
	
	public WarningDataCallback() {}
	
	/**
	 * Parameters run mode, CIE pair, zone pair; all four strings share one type, so swapping the
	 * two pairs compiles without error.
	 */
	public WarningDataCallback(int warnmode, String cIE_IEEE, String cIE_EP,
			String zone_IEEE, String zone_EP) {
		super();
		this.warnmode = warnmode;
		CIE_IEEE = cIE_IEEE;
		CIE_EP = cIE_EP;
		Zone_IEEE = zone_IEEE;
		Zone_EP = zone_EP;
	}

	public int getWarnmode() {
		return warnmode;
	}

	public void setWarnmode(int warnmode) {
		this.warnmode = warnmode;
	}

	public String getCIE_IEEE() {
		return CIE_IEEE;
	}

	public void setCIE_IEEE(String cIE_IEEE) {
		CIE_IEEE = cIE_IEEE;
	}

	public String getCIE_EP() {
		return CIE_EP;
	}

	public void setCIE_EP(String cIE_EP) {
		CIE_EP = cIE_EP;
	}

	public String getZone_IEEE() {
		return Zone_IEEE;
	}

	public void setZone_IEEE(String zone_IEEE) {
		Zone_IEEE = zone_IEEE;
	}

	public String getZone_EP() {
		return Zone_EP;
	}

	public void setZone_EP(String zone_EP) {
		Zone_EP = zone_EP;
	}
	
}
