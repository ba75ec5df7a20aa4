/*
 * Binds iasWarningDeviceStartWarningData.cgi to a StartWarningData request with no declared reply
 * type. The class comment calls this call sending a command.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.StartWarningData;

/**
 * 发送命令
 */
@CGI("iasWarningDeviceStartWarningData.cgi")
@ParamType(StartWarningData.class)
public class IASWarningDeviceStartWarningDataParams extends HttpParams {
	/**
	 * Hands the warning data to HttpParams, while the no-argument form passes none.
	 */
	public IASWarningDeviceStartWarningDataParams(Object data){
		super(data);
	}
	
	public IASWarningDeviceStartWarningDataParams(){}
}
