/*
 * Holds only the house name; getName returns null until something fills it.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * Reply of GetHouseData.cgi: {"name":"..."}.
 */
public class HouseData extends AbstractModel {
	private String name;

	public HouseData() {
	}

	public String getName() {
		return name;
	}
}
