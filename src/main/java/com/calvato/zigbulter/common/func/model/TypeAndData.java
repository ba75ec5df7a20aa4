package com.calvato.zigbulter.common.func.model;

/**
 * One slot of ModeConfigureList: type 1 means data is a mode id.
 */
public class TypeAndData extends AbstractModel {
	private int type;
	private int data;

	public int getType() {
		return type;
	}

	public int getData() {
		return data;
	}
}
