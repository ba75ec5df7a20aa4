/*
 * Declares the cloud add.do request under GeneralController, sending an EnergySettingParam and
 * expecting a Result, and only the parameter constructor exists. GetEnergySettingParams reads
 * settings back through find.do in the same group.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("add.do")
@CloudReq(CloudParamName.GeneralController)
@ParamType(EnergySettingParam.class)
@ReturnType(Result.class)
public class EnergySettingParams extends CloudHttpParams {

	public EnergySettingParams(Object obj) {
		super(obj);
	}

}
