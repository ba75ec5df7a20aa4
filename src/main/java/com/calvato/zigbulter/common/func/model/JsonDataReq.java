package com.calvato.zigbulter.common.func.model;

/**
 * A rule serialised to JSON (HVAC or IASRule), sent to editHVAC.cgi and editIASRule.cgi as json.
 */
public class JsonDataReq extends AbstractModel {
	private String json;

	public JsonDataReq(String json) {
		this.json = json;
	}
}
