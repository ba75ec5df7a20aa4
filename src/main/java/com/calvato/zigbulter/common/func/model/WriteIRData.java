/*
 * Holds a source and a destination device, each as an IEEE address and endpoint string, plus an
 * int command id; the class only stores and returns these values.
 */
package com.calvato.zigbulter.common.func.model;

public class WriteIRData extends AbstractModel {

	//源ieee ep
	private String s_ieee;
	private String s_ep;
	//目标ieee ep
	private String d_ieee;
	private String d_ep;
	
	private int ir_cmdid;
	
	public WriteIRData() {
		super();
	}

	/**
	 * The source pair comes before the destination pair; with the no-argument constructor instead,
	 * the command id stays 0 and the strings null.
	 */
	public WriteIRData(String s_IEEE, String s_EP, String d_IEEE,
			String d_EP, int iRCmdid) {
		super();
		s_ieee = s_IEEE;
		s_ep = s_EP;
		d_ieee = d_IEEE;
		d_ep = d_EP;
		ir_cmdid = iRCmdid;
	}

	public String getS_IEEE() {
		return s_ieee;
	}

	public void setS_IEEE(String s_IEEE) {
		s_ieee = s_IEEE;
	}

	public String getS_EP() {
		return s_ep;
	}

	public void setS_EP(String s_EP) {
		s_ep = s_EP;
	}

	public String getD_IEEE() {
		return d_ieee;
	}

	public void setD_IEEE(String d_IEEE) {
		d_ieee = d_IEEE;
	}

	public String getD_EP() {
		return d_ep;
	}

	public void setD_EP(String d_EP) {
		d_ep = d_EP;
	}

	public int getIRCmdid() {
		return ir_cmdid;
	}

	public void setIRCmdid(int iRCmdid) {
		ir_cmdid = iRCmdid;
	}

	
}
