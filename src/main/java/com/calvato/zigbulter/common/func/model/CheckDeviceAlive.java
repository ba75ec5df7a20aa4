/*
 * Holds an ieee string and an int secondtime, set by the two-argument constructor or by the
 * setters; after the no-argument constructor, secondtime stays zero.
 */
package com.calvato.zigbulter.common.func.model;

public class CheckDeviceAlive extends AbstractModel {
	private String ieee;
	private int secondtime;

	public CheckDeviceAlive() {
	}

	public CheckDeviceAlive(String iEEE, int secondtime) {
		super();
		this.ieee = iEEE;
		this.secondtime = secondtime;
	}

	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String iEEE) {
		this.ieee = iEEE;
	}

	public int getSecondtime() {
		return secondtime;
	}

	public void setSecondtime(int secondtime) {
		this.secondtime = secondtime;
	}
}
