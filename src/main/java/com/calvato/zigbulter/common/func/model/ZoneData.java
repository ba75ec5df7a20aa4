/*
 * Holds a zone_ieee and zone_ep string pair. Its accessors use upper-case suffixes (getZone_IEEE,
 * getZone_EP), unlike the lower-case ones in ZoneIEEEAndEp.
 */
package com.calvato.zigbulter.common.func.model;

public class ZoneData extends AbstractModel {
	private String zone_ieee;
	private String zone_ep;
	
	public ZoneData(){
		
	}
	
	/**
	 * Stores the arguments as given; null is accepted without checks.
	 */
	public ZoneData(String zone_IEEE, String zone_EP) {
		this.zone_ieee = zone_IEEE;
		this.zone_ep = zone_EP;
	}

	public String getZone_IEEE() {
		return zone_ieee;
	}

	public void setZone_IEEE(String zone_IEEE) {
		this.zone_ieee = zone_IEEE;
	}

	public String getZone_EP() {
		return zone_ep;
	}

	public void setZone_EP(String zone_EP) {
		this.zone_ep = zone_EP;
	}

}
