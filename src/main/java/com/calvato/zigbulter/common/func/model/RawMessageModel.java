package com.calvato.zigbulter.common.func.model;

/**
 * Raw frame for the serial port: nwk_addr, ep and data (hex).
 */
public class RawMessageModel extends AbstractModel {
	private String nwk_addr;
	private String ep;
	private String data;

	public void setData(String data) {
		this.data = data;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public void setNwk_addr(String nwk_addr) {
		this.nwk_addr = nwk_addr;
	}
}
