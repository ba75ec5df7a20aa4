/*
 * Declares the queryEndpoint.cgi request, sending a queryEndpointModel and expecting an
 * EndPointDataArray. Both constructors defer to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.queryEndpointModel;

@CGI("queryEndpoint.cgi")
@ParamType(queryEndpointModel.class)
@ReturnType(EndPointDataArray.class)
public class queryEndpointsParams extends HttpParams {
	/**
	 * The argument is forwarded unchanged.
	 */
	public queryEndpointsParams(Object param) {
		super(param);
	}

	public queryEndpointsParams(){}
}
