/*
 * Binds iasWarningDeviceOperation.cgi and a ClassOperationData request to an IASStatusData reply.
 * IASZoneOperationCommonStatusParams declares the same reply type for iasZoneOperation.cgi.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.IASStatusData;

/**
 * 有些操作需要传入ClassOperationData参数
 */
@CGI("iasWarningDeviceOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(IASStatusData.class)
public class IASWarningDeviceOperationcommonStatusParams extends HttpParams {
	
	/**
	 * The payload reaches HttpParams typed as Object, so its match with ClassOperationData is not
	 * checked at compile time.
	 */
	public IASWarningDeviceOperationcommonStatusParams(Object data) {
		super(data);
	}

	public IASWarningDeviceOperationcommonStatusParams() {

	}
}
