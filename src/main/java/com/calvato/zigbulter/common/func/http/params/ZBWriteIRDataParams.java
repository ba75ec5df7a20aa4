/*
 * Declares the zbWriteIRData.cgi request, with WriteIRData as the parameter model and Status as
 * the reply model. Status is the same reply model the two sync requests use.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.WriteIRData;

@CGI("zbWriteIRData.cgi")
@ParamType(WriteIRData.class)
@ReturnType(Status.class)
public class ZBWriteIRDataParams extends HttpParams{
	/**
	 * Forwards the parameter object to HttpParams unchanged.
	 */
	public ZBWriteIRDataParams(Object param) {
		super(param);
	}

	public ZBWriteIRDataParams(){}
}
