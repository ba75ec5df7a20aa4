/*
 * Holds two int lux thresholds, luxToOn and luxToOff, both 0 from the no-argument constructor;
 * unlike most sibling models it does not extend AbstractModel.
 */
package com.calvato.zigbulter.common.func.model;

public class LuxData {
	private int luxToOn;
	private int luxToOff;
	
	
	public LuxData() {
	}

	public LuxData(int luxToOn, int luxToOff) {
		this.luxToOn = luxToOn;
		this.luxToOff = luxToOff;
	}

	public int getLuxToOn() {
		return luxToOn;
	}

	public void setLuxToOn(int luxToOn) {
		this.luxToOn = luxToOn;
	}

	public int getLuxToOff() {
		return luxToOff;
	}

	public void setLuxToOff(int luxToOff) {
		this.luxToOff = luxToOff;
	}
}
