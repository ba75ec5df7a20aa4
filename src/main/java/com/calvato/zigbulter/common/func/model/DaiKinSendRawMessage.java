/*
 * Carries a raw data string addressed to an endpoint, with an operator type code that defaults to
 * 1.
 */
package com.calvato.zigbulter.common.func.model;

public class DaiKinSendRawMessage extends AbstractModel {
	private int operatortype = 1;// bDest = Daikin is send raw message, default
									// = 0x01
	private String data;
	private String nwk_addr;// IEEE
	private String ep;

	/**
	 * Keeps operatortype at its initializer value of 1; data, nwk_addr and ep stay null.
	 */
	public DaiKinSendRawMessage() {
	}

	/**
	 * The argument order is type, nwk_addr, ep, data, which differs from the field order. The type
	 * argument replaces the default of 1, so passing 0 stores 0.
	 */
	public DaiKinSendRawMessage(int type, String nwk_addr, String ep,
			String data) {
		this.operatortype = type;
		this.data = data;
		this.nwk_addr = nwk_addr;
		this.ep = ep;
	}

	public int getOperatortype() {
		return operatortype;
	}

	public void setOperatortype(int operatortype) {
		this.operatortype = operatortype;
	}

	public String getNwk_addr() {
		return nwk_addr;
	}

	public void setNwk_addr(String nwk_addr) {
		this.nwk_addr = nwk_addr;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

}
