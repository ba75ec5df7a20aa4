/*
 * Pairs a boolean status with an int macro_id, false and 0 from the no-argument constructor; the
 * boolean getter is named isStatus, not getStatus.
 */
package com.calvato.zigbulter.common.func.model;

public class MacroStatus extends AbstractModel{
	private boolean status;
	private int	macro_id;
	public MacroStatus(){}
	public MacroStatus(boolean status,int id){
		this.status=status;
		this.macro_id=id;
	}
	public boolean isStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public int getMacro_id() {
		return macro_id;
	}
	public void setMacro_id(int macro_id) {
		this.macro_id = macro_id;
	}
	

}
