package com.calvato.zigbulter.common.func.model;

/**
 * Sent to TempIRtoLocal.cgi as ieee, ep and irtype.
 */
public class IeeeEpIrtype extends AbstractModel {
	private String ieee;
	private String ep;
	private int irtype;

	public IeeeEpIrtype(String ieee, String ep, int irtype) {
		this.ieee = ieee;
		this.ep = ep;
		this.irtype = irtype;
	}
}
