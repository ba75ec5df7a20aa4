/*
 * Serializable record for one device check entry, holding an int mid, an IEEE string, a name and
 * two int flags for whether the arrival and leave actions are active.
 */
package com.calvato.zigbulter.common.func.model;

import java.io.Serializable;

public class DeviceCheckMainData extends AbstractModel implements Serializable {
	private int mid;
	private String ieee;
	private String name;
	private int bArriveActive; // 到达动作是否激活
	private int bLeaveActive; // 离开动作是否激活

	public DeviceCheckMainData() {
	}

	/**
	 * Copies all five values in parameter order; the no-argument constructor leaves them at 0 and
	 * null.
	 */
	public DeviceCheckMainData(int mid, String ieee, String name, int bArriveActive, int bLeaveActive) {
		this.mid = mid;
		this.ieee = ieee;
		this.name = name;
		this.bArriveActive = bArriveActive;
		this.bLeaveActive = bLeaveActive;
	}

	public int getMid() {
		return mid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The flags are plain ints, so any value can be stored; nothing here checks their range.
	 */
	public int getbArriveActive() {
		return bArriveActive;
	}

	public void setbArriveActive(int bArriveActive) {
		this.bArriveActive = bArriveActive;
	}

	public int getbLeaveActive() {
		return bLeaveActive;
	}

	public void setbLeaveActive(int bLeaveActive) {
		this.bLeaveActive = bLeaveActive;
	}
}
