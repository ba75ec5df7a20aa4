/*
 * Identifies an IR command entry by device ieee, endpoint and ir_cmdid.
 */
package com.calvato.zigbulter.common.func.model;

public class DeleteMacroIRListData extends AbstractModel {
	private String ieee;
	private String ep;
	private int ir_cmdid;

	public DeleteMacroIRListData() {

	}

	public DeleteMacroIRListData(String IEEE, String EP, int ircmdid) {
		this.ieee = IEEE;
		this.ep = EP;
		this.ir_cmdid = ircmdid;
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

	/**
	 * The Ircmdid accessors read and write the ir_cmdid field, and the IEEE and EP accessors map
	 * to the lower-case ieee and ep fields.
	 */
	public int getIrcmdid() {
		return ir_cmdid;
	}

	public void setIrcmdid(int ircmdid) {
		ir_cmdid = ircmdid;
	}

}
