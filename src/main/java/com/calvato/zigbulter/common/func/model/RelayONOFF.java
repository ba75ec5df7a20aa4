/*
 * Holds ieee and ep strings together with two ints, opeType and offRelay.
 */
package com.calvato.zigbulter.common.func.model;

public class RelayONOFF extends AbstractModel{
	private String ieee;
	private String ep;
	private int opeType;

	/**
	 * This is the class's only constructor, so every instance must be given all four values; there
	 * is no empty form to fill later through setters.
	 */
	public RelayONOFF(String ieee, String ep, int opeType, int offRelay) {
		super();
		this.ieee = ieee;
		this.ep = ep;
		this.opeType = opeType;
		this.offRelay = offRelay;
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

	public int getOffRelay() {
		return offRelay;
	}

	public void setOffRelay(int offRelay) {
		this.offRelay = offRelay;
	}

	public int getOpeType() {
		return opeType;
	}

	public void setOpeType(int opeType) {
		this.opeType = opeType;
	}

	private int offRelay;
}
