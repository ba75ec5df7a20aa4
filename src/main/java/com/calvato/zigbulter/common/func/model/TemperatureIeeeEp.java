/*
 * Holds two ieee and ep pairs, one in fields prefixed out and one prefixed in, set together by the
 * constructor and changed one at a time by the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class TemperatureIeeeEp extends AbstractModel {
	
	private String out_ieee;
	private String out_ep;
	private String in_ieee;
	private String in_ep;
	
	/**
	 * The only constructor, so every instance needs all four values up front; arguments run out
	 * pair first, then in pair, and as all are Strings the compiler cannot catch a swap.
	 */
	public TemperatureIeeeEp(String out_ieee, String out_ep, String in_ieee, String in_ep) {
		this.out_ieee = out_ieee;
		this.out_ep = out_ep;
		this.in_ieee = in_ieee;
		this.in_ep = in_ep;
	}

	public String getOutIeee() {
		return out_ieee;
	}

	public void setOutIeee(String out_ieee) {
		this.out_ieee = out_ieee;
	}

	public String getOutEp() {
		return out_ep;
	}

	public void setOutEp(String out_ep) {
		this.out_ep = out_ep;
	}

	public String getInIeee() {
		return in_ieee;
	}

	public void setInIeee(String in_ieee) {
		this.in_ieee = in_ieee;
	}

	public String getInEp() {
		return in_ep;
	}

	public void setInEp(String in_ep) {
		this.in_ep = in_ep;
	}
}
