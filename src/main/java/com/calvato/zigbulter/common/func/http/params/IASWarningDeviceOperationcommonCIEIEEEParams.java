/*
 * One of the iasWarningDeviceOperation.cgi bindings that share a ClassOperationData request. This
 * one declares a WDGetCIEAddrData reply, so use it for operations whose reply carries that model
 * rather than ClassOperationResData or IASStatusData.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.WDGetCIEAddrData;

/**
 * 特殊的Operation
 */
@CGI("iasWarningDeviceOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(WDGetCIEAddrData.class)
public class IASWarningDeviceOperationcommonCIEIEEEParams extends HttpParams {
	
	public IASWarningDeviceOperationcommonCIEIEEEParams(Object data) {
		super(data);
	}

	public IASWarningDeviceOperationcommonCIEIEEEParams() {

	}
}
