/*
 * Wraps a single int mode, 0 when built without an argument, read and replaced through getMode and
 * setMode.
 */
package com.calvato.zigbulter.common.func.model;

public class ModeIntvalue extends AbstractModel {

	private int mode;

	public ModeIntvalue(int mode) {
		super();
		this.mode = mode;
	}
	public ModeIntvalue(){}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

}
