/*
 * Declares the cloud appfindad.do request under ApponlineinfoController, sending a DeviceBindData
 * and expecting a CloudAdvMessageArray. The parameter reaches the server as the GBK url-encoded
 * JSON field built by CloudHttpParams.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.CloudAdvMessageArray;
import com.calvato.zigbulter.common.func.model.DeviceBindData;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("appfindad.do")
@CloudReq(CloudParamName.ApponlineinfoController)
@ParamType(DeviceBindData.class)
@ReturnType(CloudAdvMessageArray.class)
public class GetCloudAdvMessageParams extends CloudHttpParams{
	/**
	 * Forwards the parameter unchanged.
	 */
	public GetCloudAdvMessageParams(Object param) {
		super(param);
	}
	public GetCloudAdvMessageParams(){}
}
