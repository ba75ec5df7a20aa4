/*
 * Declares the cloud findEach.do request under AnalysisController, expecting an
 * EnergyCalcItemArray. Its parameter type is String, so Gson sends it as a quoted JSON string: abc
 * becomes json=%22abc%22&. There is no empty constructor.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcItemArray;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("findEach.do")
@CloudReq(CloudParamName.AnalysisController)
@ParamType(String.class)
@ReturnType(EnergyCalcItemArray.class)
public class EnergyCalcParams extends CloudHttpParams {

	public EnergyCalcParams(Object obj) {
		super(obj);
	}

}
