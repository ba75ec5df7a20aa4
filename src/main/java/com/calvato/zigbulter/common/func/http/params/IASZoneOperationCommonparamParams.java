/*
 * Declares the same endpoint, request and reply as IASZoneOperationParams: iasZoneOperation.cgi
 * with ClassOperationData and ClassOperationResData. The class comment notes that the request
 * carries a non-String parameter.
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
public class IASZoneOperationCommonparamParams extends HttpParams {
	/**
	 * Forwards the operation data to HttpParams.
	 */
	public IASZoneOperationCommonparamParams(Object data){
		super(data);
	}
	
	public IASZoneOperationCommonparamParams(){
		
	}
}
