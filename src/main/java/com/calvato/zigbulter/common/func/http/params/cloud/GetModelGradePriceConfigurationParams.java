/*
 * Declares the request for time-of-use price configuration templates: find.do on
 * EnergyreferencelibraryController, taking a String payload and answering with an EnergyItemArray.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.cloud.EnergyItemArray;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

/**
 * 获取分时电价配置模板
 */
@CGI("find.do")
@CloudReq(CloudParamName.EnergyreferencelibraryController)
@ParamType(String.class)
@ReturnType(EnergyItemArray.class)
public class GetModelGradePriceConfigurationParams extends CloudHttpParams {
	
	public GetModelGradePriceConfigurationParams(Object param) {
		super(param);
	}
	
	public GetModelGradePriceConfigurationParams(){
		super();
	}
	
}
