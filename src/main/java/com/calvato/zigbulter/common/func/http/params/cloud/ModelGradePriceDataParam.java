package com.calvato.zigbulter.common.func.http.params.cloud;

/**
 * Argument body for GetModelGradePriceDataParams: one predefined price configuration, in a language.
 */
public class ModelGradePriceDataParam {
	// 预定义电价配置的id
	private long id;
	private String language;

	public ModelGradePriceDataParam(long id, String language) {
		this.id = id;
		this.language = language;
	}
}
