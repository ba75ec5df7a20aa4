/*
 * Declares the request for the SL server the house is connected to: getSLPlatformInfo.do on
 * houseController, sending a HouseIeeeModel and expecting PlatformInfo back.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.HouseIeeeModel;
import com.calvato.zigbulter.common.func.model.cloud.PlatformInfo;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

/**
 * 获取连接的SL服务器信息
 *
 */

@CGI("getSLPlatformInfo.do")
@CloudReq(CloudParamName.houseController)
@ParamType(HouseIeeeModel.class)
@ReturnType(PlatformInfo.class)
public class GetSLPlatformParams extends CloudHttpParams{
	
	/**
	 * This is the only constructor; unlike its sibling descriptors there is no no-argument form,
	 * so an argument must be passed at construction.
	 */
	public GetSLPlatformParams(Object param) {
		super(param);
	}
}
