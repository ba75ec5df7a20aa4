/*
 * Declares the cloud find.do request under GeneralController, sending a GetEnergySettingParam and
 * expecting a GetEnergySettingItemArray. It shares its group with EnergySettingParams and has no
 * empty constructor, so it must be built with a parameter.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.cloud.GetEnergySettingItemArray;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("find.do")
@CloudReq(CloudParamName.GeneralController)
@ParamType(GetEnergySettingParam.class)
@ReturnType(GetEnergySettingItemArray.class)
public class GetEnergySettingParams extends CloudHttpParams {
	public GetEnergySettingParams(Object obj){
		super(obj);
	}

}
