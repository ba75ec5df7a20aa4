package com.calvato.zigbulter.common.message;

/**
 * Zone enroll (msgtype 16) or unenroll (msgtype 17) result: the CIE and the zone device, and the zone id
 * the CIE gave it.
 */
public class RegisterMessage {
	private String Cie_IEEE;
	private String Cie_EP;
	private String Zone_IEEE;
	private String Zone_EP;
	private String zoneid;

	public String getCie_IEEE() {
		return Cie_IEEE;
	}

	public String getCie_EP() {
		return Cie_EP;
	}

	public String getZone_IEEE() {
		return Zone_IEEE;
	}

	public String getZone_EP() {
		return Zone_EP;
	}

	public String getZoneid() {
		return zoneid;
	}

}
