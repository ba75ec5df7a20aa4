/*
 * Holds ieee and ep strings with int level and opt values, filled by the four-argument constructor
 * or by the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class ConfigureLevelOfIndicatorLightData extends AbstractModel {
	private String ieee;
	private String ep;
	private int level;
	private int opt;

	public ConfigureLevelOfIndicatorLightData() {
	}

	/**
	 * Stores level and opt as given, so any int level, negatives included, is kept unchanged.
	 */
	public ConfigureLevelOfIndicatorLightData(String ieee, String ep, int level, int opt) {
		super();
		this.ieee = ieee;
		this.ep = ep;
		this.level = level;
		this.opt = opt;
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

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getOpt() {
		return opt;
	}

	public void setOpt(int opt) {
		this.opt = opt;
	}
}
