/*
 * Bundles an IR write request: target ieee and ep, an IR command id, the IR data string and a
 * separate data length.
 */
package com.calvato.zigbulter.common.func.model;

public class DeirectWriteIRData extends AbstractModel {
	private String ieee;
	private String ep;
	private int ir_cmdid;
	private String ir_data;
	private int ir_datalength;

	public DeirectWriteIRData() {
	}

	/**
	 * Stores ir_datalength as passed rather than deriving it from ir_data. Nothing here checks the
	 * two against each other, so the caller must keep them consistent.
	 */
	public DeirectWriteIRData(String ieee, String ep, int ir_cmdid,
			String ir_data, int ir_datalength) {
		this.ieee = ieee;
		this.ep = ep;
		this.ir_cmdid = ir_cmdid;
		this.ir_data = ir_data;
		this.ir_datalength = ir_datalength;
	}

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public int getIr_cmdid() {
		return ir_cmdid;
	}

	public void setIr_cmdid(int ir_cmdid) {
		this.ir_cmdid = ir_cmdid;
	}

	public String getIr_data() {
		return ir_data;
	}

	public void setIr_data(String ir_data) {
		this.ir_data = ir_data;
	}

	public int getIr_datalength() {
		return ir_datalength;
	}

	public void setIr_datalength(int ir_datalength) {
		this.ir_datalength = ir_datalength;
	}

}
