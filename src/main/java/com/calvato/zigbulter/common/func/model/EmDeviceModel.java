package com.calvato.zigbulter.common.func.model;

/**
 * Paging of the EM device template list; serialised with Gson into GetCmdDataType.
 */
public class EmDeviceModel extends AbstractModel {
	private int size;
	private int page;

	public EmDeviceModel(int size, int page) {
		this.size = size;
		this.page = page;
	}
}
