package com.calvato.zigbulter.common.func.model;

/**
 * Short-cut device sent to add/delSmartPageEp.cgi and addFamilyPageEp.cgi as ieee, ep and irType
 * (the keys of ShortCutDevice).
 */
public class DelSmartPageEpModel extends AbstractModel {
	private String ieee;
	private String ep;
	private int irType;

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public void setIrType(int irType) {
		this.irType = irType;
	}
}
