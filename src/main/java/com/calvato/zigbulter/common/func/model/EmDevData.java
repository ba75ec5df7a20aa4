package com.calvato.zigbulter.common.func.model;

/**
 * Item of the EM device template list (proxy getEmDeviceList.do).
 */
public class EmDevData extends AbstractModel {
	private String name;
	private int type;
	private int emDeviceId;

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getEmDeviceId() {
		return emDeviceId;
	}
}
