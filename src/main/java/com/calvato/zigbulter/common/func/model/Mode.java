/*
 * Wraps one ModeStruct; toString returns that struct's mode name, so mode has to be set first, and
 * with mode still null it throws a NullPointerException.
 */
package com.calvato.zigbulter.common.func.model;

public class Mode extends AbstractModel{
	private ModeStruct mode;
	
	public Mode(){}

	public Mode(ModeStruct mode) {
		this.mode = mode;
	}

	public ModeStruct getMode() {
		return mode;
	}

	public void setMode(ModeStruct mode) {
		this.mode = mode;
	}
	
	public String toString(){
		return mode.getMode_name();
	}
	
}
