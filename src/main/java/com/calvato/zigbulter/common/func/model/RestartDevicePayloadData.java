/*
 * Holds the three int values, startup_mode, immediate and reserved, that RestartDeviceByParam
 * carries as its payload. Each is stored as given with no range check, and all three are 0 after
 * the no-arg constructor.
 */
package com.calvato.zigbulter.common.func.model;

public class RestartDevicePayloadData extends AbstractModel {

	private int startup_mode;
	private int immediate;
	private int reserved;

	public RestartDevicePayloadData() {
		super();
	}
	public RestartDevicePayloadData(int startupMode, int immediate, int reserved) {
		super();
		this.startup_mode = startupMode;
		this.immediate = immediate;
		this.reserved = reserved;
	}
	public int getStartupMode() {
		return startup_mode;
	}
	public void setStartupMode(int startupMode) {
		this.startup_mode = startupMode;
	}
	public int getImmediate() {
		return immediate;
	}
	public void setImmediate(int immediate) {
		this.immediate = immediate;
	}
	public int getReserved() {
		return reserved;
	}
	public void setReserved(int reserved) {
		this.reserved = reserved;
	}
	
	
}
