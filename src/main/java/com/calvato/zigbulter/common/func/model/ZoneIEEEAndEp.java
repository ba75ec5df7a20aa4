/*
 * Carries the same zone_ieee and zone_ep strings as ZoneData, but with lower-case accessor names
 * (getZone_ieee, getZone_ep), so code written for one type does not compile against the other.
 */
package com.calvato.zigbulter.common.func.model;

public class ZoneIEEEAndEp extends AbstractModel {
	private String zone_ieee;
	private String zone_ep;
	
	public ZoneIEEEAndEp(){
		
	}
	
	public ZoneIEEEAndEp(String zone_ieee, String zone_ep) {
		this.zone_ieee = zone_ieee;
		this.zone_ep = zone_ep;
	}

	public String getZone_ieee() {
		return zone_ieee;
	}

	public void setZone_ieee(String zone_ieee) {
		this.zone_ieee = zone_ieee;
	}

	public String getZone_ep() {
		return zone_ep;
	}

	public void setZone_ep(String zone_ep) {
		this.zone_ep = zone_ep;
	}

	
}
