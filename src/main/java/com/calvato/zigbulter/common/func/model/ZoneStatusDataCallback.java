/*
 * Carries a ZoneRec together with a total count and a current count. Nothing here checks that
 * curcount stays within tolcount; for example, tolcount 5 with curcount 7 is stored unchanged.
 */
package com.calvato.zigbulter.common.func.model;

public class ZoneStatusDataCallback extends AbstractModel {
	private int tolcount;
	private int curcount;
	private ZoneRec zone;
	
	public ZoneStatusDataCallback() {
		
	}
	
	public ZoneStatusDataCallback(int tolcount, int curcount, ZoneRec zone) {
		this.tolcount = tolcount;
		this.curcount = curcount;
		this.zone = zone;
	}

	public int getTolcount() {
		return tolcount;
	}

	public void setTolcount(int tolcount) {
		this.tolcount = tolcount;
	}

	public int getCurcount() {
		return curcount;
	}

	public void setCurcount(int curcount) {
		this.curcount = curcount;
	}

	public ZoneRec getZone() {
		return zone;
	}

	public void setZone(ZoneRec zone) {
		this.zone = zone;
	}

	
}
