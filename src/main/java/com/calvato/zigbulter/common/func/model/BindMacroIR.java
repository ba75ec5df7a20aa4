/*
 * Links an infrared command learned on a device endpoint to a macro.
 */
package com.calvato.zigbulter.common.func.model;

public class BindMacroIR extends AbstractModel {

	/**
	 * 节点IEEE
	 */
	private String ieee;
	/**
	 * 需要的红外学习设备的EP
	 */
	private String ep;
	/**
	 * 红外学习到的遥控码值索引
	 */
	private int ir_cmdid;
	/**
	 * 宏定义的ID
	 */
	private long macro_id;
	public BindMacroIR() {
	}
	/**
	 * ir_cmdid is an int and macro_id a long. The no-argument constructor leaves both 0.
	 */
	public BindMacroIR(String iEEE, String eP, int ircmdid, long macroid) {
		super();
		this.ieee = iEEE;
		this.ep = eP;
		this.ir_cmdid = ircmdid;
		this.macro_id = macroid;
	}
	public String getIEEE() {
		return ieee;
	}
	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}
	public String getEP() {
		return ep;
	}
	public void setEP(String eP) {
		ep = eP;
	}
	public int getIrcmdid() {
		return ir_cmdid;
	}
	public void setIrcmdid(int ircmdid) {
		this.ir_cmdid = ircmdid;
	}
	public long getMacroid() {
		return macro_id;
	}
	public void setMacroid(long macroid) {
		this.macro_id = macroid;
	}
	
	
}
