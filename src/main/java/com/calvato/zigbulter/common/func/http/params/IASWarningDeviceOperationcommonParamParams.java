/*
 * Binds iasWarningDeviceOperation.cgi to a ClassOperationData request and a ClassOperationResData
 * reply. The sibling classes on this endpoint differ only in reply type, WDGetCIEAddrData or
 * IASStatusData, so the class chosen fixes the declared reply model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

/**
 * 有些操作需要传入ClassOperationData参数
 *
 */
@CGI("iasWarningDeviceOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class IASWarningDeviceOperationcommonParamParams extends HttpParams {
	
	public IASWarningDeviceOperationcommonParamParams(Object data) {
		super(data);
	}

	public IASWarningDeviceOperationcommonParamParams() {

	}
}
