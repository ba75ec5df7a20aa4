/*
 * Declares the zbSyncIRData.cgi request, with ZBSyncIRData as the parameter model and Status as
 * the reply model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBSyncIRData;

@CGI("zbSyncIRData.cgi")
@ParamType(ZBSyncIRData.class)
@ReturnType(Status.class)
public class ZBSyncIRDataParams extends HttpParams {
	/**
	 * Hands the parameter object to HttpParams as given. The empty constructor below relies on the
	 * HttpParams default constructor.
	 */
	public ZBSyncIRDataParams(Object param) {
		super(param);
	}

	public ZBSyncIRDataParams(){}
}
