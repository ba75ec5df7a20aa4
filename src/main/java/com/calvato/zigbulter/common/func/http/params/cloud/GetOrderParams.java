/*
 * Declares the request for tiered pricing standards: findRegion.do on
 * ZigBeeDeviceAnalysisController, with an Orderparam payload and a generic CloudRows reply.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.CloudRows;
import com.calvato.zigbulter.common.func.model.Orderparam;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

/**
 * 获取阶梯标准
 */

@CGI("findRegion.do")
@CloudReq(CloudParamName.ZigBeeDeviceAnalysisController)
@ParamType(Orderparam.class)
@ReturnType(CloudRows.class)
public class GetOrderParams extends CloudHttpParams {
	
	/**
	 * The Orderparam payload is forwarded to CloudHttpParams without checks.
	 */
	public GetOrderParams(Object param) {
		super(param);
	}
	
	public GetOrderParams(){
		super();
	}

}
