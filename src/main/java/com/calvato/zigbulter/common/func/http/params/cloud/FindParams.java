/*
 * Declares a cloud find.do request under houseenergydeviceController, with HouseIEEEandDieviceType
 * as the parameter and CloudDeviceArray as the reply. It differs from FindHouseDeviceParams only
 * in that parameter model.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.HouseIEEEandDieviceType;
import com.calvato.zigbulter.common.func.model.cloud.CloudDeviceArray;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("find.do") 
@CloudReq(CloudParamName.houseenergydeviceController)
@ParamType(HouseIEEEandDieviceType.class)
@ReturnType(CloudDeviceArray.class)
public class FindParams extends CloudHttpParams {

	/**
	 * Passes the object through to CloudHttpParams, which encodes it with Gson.
	 */
	public FindParams(Object param) {
		super(param);
	}
	public FindParams(){}
}
