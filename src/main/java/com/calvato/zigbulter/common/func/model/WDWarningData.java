/*
 * Holds warning mode, strobe, reserved and duration as ints; strobe is given as a StrobeType and,
 * in setWarningmode, warning mode as a WarningMode, each stored through getValue.
 */
package com.calvato.zigbulter.common.func.model;

import com.calvato.zigbulter.common.func.model.type.StrobeType;
import com.calvato.zigbulter.common.func.model.type.WarningMode;

public class WDWarningData extends AbstractModel {
	private int warningmode;
	private int strobe;
	private int reserved;
	private int warningduration;
	
	public WDWarningData() {
	}
	
	/**
	 * Here warningmode is a raw int while strobe is a StrobeType; a null strobe throws
	 * NullPointerException at getValue.
	 */
	public WDWarningData(int warningmode, StrobeType strobe, int reserved, int warningduration) {
		this.warningmode = warningmode;
		this.strobe = strobe.getValue();
		this.reserved = reserved;
		this.warningduration = warningduration;
	}

	public int getWarningmode() {
		return warningmode;
	}

	/**
	 * Takes a WarningMode rather than the int the constructor accepts and stores its getValue
	 * result; a null argument throws NullPointerException.
	 */
	public void setWarningmode(WarningMode warningmode) {
		this.warningmode = warningmode.getValue();
	}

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

	public int getWarningduration() {
		return warningduration;
	}

	public void setWarningduration(int warningduration) {
		this.warningduration = warningduration;
	}
}
