package com.calvato.zigbulter.common.func.model;

/**
 * Operation type sent to doNddEx.cgi as type.
 */
public class DoNddExType extends AbstractModel {
	private int type;

	public DoNddExType(int type) {
		this.type = type;
	}
}
