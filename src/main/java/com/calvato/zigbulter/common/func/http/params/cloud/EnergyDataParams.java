/*
 * Declares the cloud findAll.do request under AnalysisController, sending a HouseIEEE and
 * expecting an EnergyDataArray. It offers only the parameter constructor, so every instance is
 * built with an object, which may still be null.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.HouseIEEE;
import com.calvato.zigbulter.common.func.model.cloud.EnergyDataArray;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("findAll.do")
@CloudReq(CloudParamName.AnalysisController)
@ParamType(HouseIEEE.class)
@ReturnType(EnergyDataArray.class)
public class EnergyDataParams extends CloudHttpParams {

	public EnergyDataParams(Object obj) {
		super(obj);
	}

}
