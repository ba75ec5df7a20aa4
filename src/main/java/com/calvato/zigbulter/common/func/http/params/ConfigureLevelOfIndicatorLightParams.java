/*
 * Declares ConfigureLevelOfIndicatorLight.cgi with a ConfigureLevelOfIndicatorLightData payload
 * and a Status result, and adds no fields or methods to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ConfigureLevelOfIndicatorLightData;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ConfigureLevelOfIndicatorLight.cgi")
@ParamType(ConfigureLevelOfIndicatorLightData.class)
@ReturnType(Status.class)
public class ConfigureLevelOfIndicatorLightParams extends HttpParams {

	/**
	 * The Object parameter lets any value through; ConfigureLevelOfIndicatorLightData is expected
	 * only by the annotation.
	 */
	public ConfigureLevelOfIndicatorLightParams(Object params) {
		super(params);
	}

	public ConfigureLevelOfIndicatorLightParams() {}
}
