/*
 * Binds iasZoneOperation.cgi to a ClassOperationData request and a ClassOperationResData reply.
 * Its annotations are identical to those of IASZoneOperationCommonparamParams, so the two match as
 * far as these annotations go.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

/**
 * 需要传入非String参数
 *
 */
@CGI("iasZoneOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class IASZoneOperationParams extends HttpParams {
	public IASZoneOperationParams(Object data){
		super(data);
	}
	
	/**
	 * Passes no payload to HttpParams.
	 */
	public IASZoneOperationParams(){
		
	}
}
