/*
 * Holds an ieee and ep pair with an int ir_cmdid; the accessors use the IRCmdid spelling, and the
 * no-argument form leaves ir_cmdid 0.
 */
package com.calvato.zigbulter.common.func.model;

public class GetIRData extends AbstractModel {

	private String ieee;
	private String ep;
	private int ir_cmdid;
	
	public GetIRData() {
		
	}
	
	public GetIRData(String iEEE, String eP, int iRCmdid) {
		ieee = iEEE;
		ep = eP;
		ir_cmdid = iRCmdid;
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
	
	public int getIRCmdid() {
		return ir_cmdid;
	}
	
	public void setIRCmdid(int iRCmdid) {
		ir_cmdid = iRCmdid;
	}
	
}
