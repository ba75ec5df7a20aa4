/*
 * Declares the cloud find.do request under houseenergydeviceController that sends a HouseIEEE and
 * expects a CloudDeviceArray. FindParams names the same endpoint, group and reply, but sends
 * HouseIEEEandDieviceType instead.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.HouseIEEE;
import com.calvato.zigbulter.common.func.model.cloud.CloudDeviceArray;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("find.do") 
@CloudReq(CloudParamName.houseenergydeviceController)
@ParamType(HouseIEEE.class)
@ReturnType(CloudDeviceArray.class)
public class FindHouseDeviceParams extends CloudHttpParams {
	public FindHouseDeviceParams(Object param) {
		super(param);
	}

	public FindHouseDeviceParams(){}
}
