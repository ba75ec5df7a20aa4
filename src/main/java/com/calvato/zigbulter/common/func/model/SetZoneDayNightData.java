/*
 * Carries a day/night flag for a zone, addressed by the zone_ieee and zone_ep strings, with the
 * flag held as a long.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 设置防区昼夜标志
 * </p>
 * @ClassName SetZoneDayNightData 
 *
 */
public class SetZoneDayNightData extends AbstractModel{

	private String zone_ieee;
	private String zone_ep;
	private long flag;
	
	public SetZoneDayNightData() {
		super();
	}

	public SetZoneDayNightData(String zone_IEEE, String zone_EP, long flag) {
		super();
		zone_ieee = zone_IEEE;
		zone_ep = zone_EP;
		this.flag = flag;
	}

	/**
	 * The accessors use the Zone_IEEE and Zone_EP spelling while the fields are lower case; both
	 * pairs work on zone_ieee and zone_ep.
	 */
	public String getZone_IEEE() {
		return zone_ieee;
	}

	public void setZone_IEEE(String zone_IEEE) {
		zone_ieee = zone_IEEE;
	}

	public String getZone_EP() {
		return zone_ep;
	}

	public void setZone_EP(String zone_EP) {
		zone_ep = zone_EP;
	}

	public long getFlag() {
		return flag;
	}

	public void setFlag(long flag) {
		this.flag = flag;
	}
	
	


}
