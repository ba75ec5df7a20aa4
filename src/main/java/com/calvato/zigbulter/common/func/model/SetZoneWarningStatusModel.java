/*
 * Carries a status setting for one zone endpoint: zone_ieee and zone_ep name the target and status
 * is an integer stored as given.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 设置红外布防撤防
 * </p>
 * @ClassName SetZoneWarningStatusModel 
 *
 */
public class SetZoneWarningStatusModel extends AbstractModel{
      
	private String zone_ieee;
	private String zone_ep;
	private int status;

	public SetZoneWarningStatusModel() {
		super();
	}

	/**
	 * The constructor's ieee and ep arguments land in zone_ieee and zone_ep; no value is checked.
	 */
	public SetZoneWarningStatusModel(String ieee, String ep, int status) {
		super();
		zone_ieee = ieee;
		zone_ep = ep;
		this.status = status;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	

}
