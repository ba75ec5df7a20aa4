package com.calvato.zigbulter.common.func.model;

/**
 * Reply of GetModeConfiguration.cgi: {"type":N,"data":N}; type 1 means data is a mode id.
 */
public class GetModeConfigurationData extends AbstractModel {
	private int type;
	private int data;

	public GetModeConfigurationData() {
	}

	public int getType() {
		return type;
	}

	public int getData() {
		return data;
	}
}
