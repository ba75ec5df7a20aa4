package com.calvato.zigbulter.common.func.model;

/**
 * User name sent to GetHouseData.cgi as name.
 */
public class UserName extends AbstractModel {
	private String name;

	public UserName(String name) {
		this.name = name;
	}
}
