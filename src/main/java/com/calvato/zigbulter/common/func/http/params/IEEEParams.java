/*
 * Binds localIASCIEOperation.cgi to a LocalCIEOperationData request and an IEEE reply. The class
 * is named after the reply model rather than the endpoint, so look it up by IEEE when tracing that
 * call.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IEEE;
import com.calvato.zigbulter.common.func.model.LocalCIEOperationData;

/**
 * LocalIASCIEOperation
 */
@CGI("localIASCIEOperation.cgi")
@ParamType(LocalCIEOperationData.class)
@ReturnType(IEEE.class)
public class IEEEParams extends HttpParams {
	public IEEEParams(Object data) {
		super(data);
	}
	
	public IEEEParams() {
	
	}
}
