/*
 * Binds iasWarningDeviceSquawkData.cgi to a SquawkData request. No @ReturnType is declared, so no
 * reply model is named.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.SquawkData;

@CGI("iasWarningDeviceSquawkData.cgi")
@ParamType(SquawkData.class)
public class IASWarningDeviceSquawkDataParams extends HttpParams {
	
	public IASWarningDeviceSquawkDataParams() {
	}
	
	/**
	 * Only this constructor hands squawk data to HttpParams.
	 */
	public IASWarningDeviceSquawkDataParams(Object data){
		super(data);
	}
}
