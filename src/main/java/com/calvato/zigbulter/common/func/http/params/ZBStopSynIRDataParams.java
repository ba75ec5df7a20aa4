/*
 * Declares the zbStopSynIRData.cgi request, binding ZBStopSynIRData as the parameter model and
 * BooleanStatus as the reply model. It adds no logic of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.ZBStopSynIRData;

@CGI("zbStopSynIRData.cgi")
@ParamType(ZBStopSynIRData.class)
@ReturnType(BooleanStatus.class)
public class ZBStopSynIRDataParams extends HttpParams {

	/**
	 * The parameter object goes straight to the HttpParams constructor, and nothing here checks
	 * its type against the ParamType annotation.
	 */
	public ZBStopSynIRDataParams(Object param) {
		super(param);
	}

	public ZBStopSynIRDataParams(){}
}
