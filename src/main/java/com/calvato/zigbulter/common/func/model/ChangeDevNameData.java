/*
 * Pairs an ieee string with a name string, filled either by the two-argument constructor or by
 * setIEEE and setName.
 */
package com.calvato.zigbulter.common.func.model;

public class ChangeDevNameData extends AbstractModel {
	private String ieee;
	private String name;
	
	public ChangeDevNameData() {
	}
	
	public ChangeDevNameData(String iEEE, String name) {
		this.ieee = iEEE;
		this.name = name;
	}

	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String iEEE) {
		this.ieee = iEEE;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
