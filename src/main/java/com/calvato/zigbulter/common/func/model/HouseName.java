package com.calvato.zigbulter.common.func.model;

/**
 * House name sent to SetHouseName.cgi as name.
 */
public class HouseName extends AbstractModel {
	private String name;

	public HouseName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
