/*
 * One of four classes in this package that pair iasZoneOperation.cgi with a ClassOperationData
 * request. This one declares a GetCIEAddrData reply, which the class comment calls a special
 * return; the others declare IASStatusData or ClassOperationResData.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.GetCIEAddrData;

/**
 * IASZoneOperation要特殊返回
 *
 */
@CGI("iasZoneOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(GetCIEAddrData.class)
public class IASZoneOperationCommonCIEaddrParams extends HttpParams {
	public IASZoneOperationCommonCIEaddrParams(Object data){
		super(data);
	}
	
	public IASZoneOperationCommonCIEaddrParams(){
		
	}
}
