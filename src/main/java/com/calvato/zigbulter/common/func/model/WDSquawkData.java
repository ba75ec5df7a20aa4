/*
 * Holds four int fields; strobe and squawk level come in as StrobeType and SquawkLevel and are
 * stored as the ints their getValue returns, while warning mode and reserved are raw ints.
 */
package com.calvato.zigbulter.common.func.model;

import com.calvato.zigbulter.common.func.model.type.SquawkLevel;
import com.calvato.zigbulter.common.func.model.type.StrobeType;

public class WDSquawkData extends AbstractModel {
	private int warningmode;
	private int strobe;
	private int reserved;
	private int squawklevel;
	
	public WDSquawkData() {
	}
	
	/**
	 * Calls getValue on strobe and squawklevel, so a null for either throws NullPointerException.
	 */
	public WDSquawkData(int warningmode, StrobeType strobe, int reserved, SquawkLevel squawklevel) {
		this.warningmode = warningmode;
		this.strobe = strobe.getValue();
		this.reserved = reserved;
		this.squawklevel = squawklevel.getValue();
	}

	public int getWarningmode() {
		return warningmode;
	}

	public void setWarningmode(int warningmode) {
		this.warningmode = warningmode;
	}

	/**
	 * Returns the stored int, while setStrobe takes a StrobeType, so a value read here cannot be
	 * passed straight back; squawk level works the same way.
	 */
	public int getStrobe() {
		return strobe;
	}

	public void setStrobe(StrobeType strobe) {
		this.strobe = strobe.getValue();
	}

	public int getReserved() {
		return reserved;
	}

	public void setReserved(int reserved) {
		this.reserved = reserved;
	}

	public int getSquawklevel() {
		return squawklevel;
	}

	public void setSquawklevel(SquawkLevel squawklevel) {
		this.squawklevel = squawklevel.getValue();
	}
}
