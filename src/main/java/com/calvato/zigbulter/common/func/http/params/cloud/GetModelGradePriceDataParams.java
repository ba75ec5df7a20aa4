/*
 * Declares the request for a time-of-use price template's data: find.do on
 * PriceparamreferencelibraryController, with a long payload and a GetEnergySettingItemArray reply.
 * It shares the find.do path with other descriptors and differs from them in its @CloudReq
 * controller.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.cloud.GetEnergySettingItemArray;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

/**
 * 获取分时电价配置模板数据
 */
@CGI("find.do")
@CloudReq(CloudParamName.PriceparamreferencelibraryController)
@ParamType(long.class)
@ReturnType(GetEnergySettingItemArray.class)
public class GetModelGradePriceDataParams extends CloudHttpParams {
	
	/**
	 * A long argument arrives here boxed as a Long through the Object parameter.
	 */
	public GetModelGradePriceDataParams(Object param) {
		super(param);
	}
	
	public GetModelGradePriceDataParams(){
		super();
	}
	
}
