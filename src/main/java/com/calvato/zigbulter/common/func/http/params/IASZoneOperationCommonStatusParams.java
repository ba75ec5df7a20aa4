/*
 * Binds iasZoneOperation.cgi and a ClassOperationData request to an IASStatusData reply, which the
 * class comment names as zone status. The warning-device status class declares the same reply
 * model on its own endpoint.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.IASStatusData;

/**
 * IASZoneStatus
 *
 */
@CGI("iasZoneOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(IASStatusData.class)
public class IASZoneOperationCommonStatusParams extends HttpParams {
	public IASZoneOperationCommonStatusParams(Object data){
		super(data);
	}
	
	public IASZoneOperationCommonStatusParams(){
		
	}

}
