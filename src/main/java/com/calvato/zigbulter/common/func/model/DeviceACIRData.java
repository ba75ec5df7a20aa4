/*
 * Holds two AC codes, an on/off status and a mode index; the field comments list their values.
 */
package com.calvato.zigbulter.common.func.model;

public class DeviceACIRData extends AbstractModel{
	/**
	 * 0 : off; 1:on
	 */
	private int ac_status;
	/**
	 * 0:AC_Common,1:AC_low,2:AC_Mid,3:AC_High,4:AC_Auto
	 */
	private int ac_modeindex;

	public DeviceACIRData(int ac_status, int ac_modeindex) {
		this.ac_status = ac_status;
		this.ac_modeindex = ac_modeindex;
	}

	/**
	 * Yields status 0 and mode index 0, which the field comments give as off and AC_Common.
	 */
	public DeviceACIRData() {
	}

	public int getAc_status() {
		return ac_status;
	}

	public void setAc_status(int ac_status) {
		this.ac_status = ac_status;
	}

	public int getAc_modeindex() {
		return ac_modeindex;
	}

	public void setAc_modeindex(int ac_modeindex) {
		this.ac_modeindex = ac_modeindex;
	}

}
