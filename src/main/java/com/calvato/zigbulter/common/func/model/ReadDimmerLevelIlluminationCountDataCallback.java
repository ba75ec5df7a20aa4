/*
 * Holds IEEE and EP strings together with an int count, as a plain value object.
 */
package com.calvato.zigbulter.common.func.model;

public class ReadDimmerLevelIlluminationCountDataCallback extends AbstractModel {
	public ReadDimmerLevelIlluminationCountDataCallback() {
		super();
	}

	/**
	 * Stores the three arguments in the order IEEE, EP, count; the two Strings can be swapped
	 * without a compile error.
	 */
	public ReadDimmerLevelIlluminationCountDataCallback(String iEEE,
			String eP, int count) {
		super();
		IEEE = iEEE;
		EP = eP;
		this.count = count;
	}

	public String getIEEE() {
		return IEEE;
	}

	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}

	public String getEP() {
		return EP;
	}

	public void setEP(String eP) {
		EP = eP;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	private String IEEE;
	private String EP;
	private int count;
}
