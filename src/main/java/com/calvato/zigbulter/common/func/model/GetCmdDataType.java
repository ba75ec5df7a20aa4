package com.calvato.zigbulter.common.func.model;

/**
 * Paging request for the proxy's getEmDeviceList.do; the JSON text goes out as json=, like the
 * cloud requests.
 */
public class GetCmdDataType extends AbstractModel {
	private String json;

	public GetCmdDataType(String json) {
		this.json = json;
	}
}
