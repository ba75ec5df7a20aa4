package com.calvato.zigbulter.common.func.model;

/**
 * A DimmerLevelIlluminationData serialised to JSON, sent to dimmerLevelIlluminationData.cgi as json.
 */
public class Param extends AbstractModel {
	private String json;

	public Param(String json) {
		this.json = json;
	}
}
