/*
 * Declares the zbSyncMacroIRData.cgi request, pairing SyncMacroIRData as the parameter model with
 * Status as the reply model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.SyncMacroIRData;

@CGI("zbSyncMacroIRData.cgi")
@ParamType(SyncMacroIRData.class)
@ReturnType(Status.class)
public class ZBSyncMacroIRDataParams extends HttpParams {
	/**
	 * The argument is forwarded untouched to HttpParams. The no-argument form passes no parameter
	 * object at all.
	 */
	public ZBSyncMacroIRDataParams(Object param) {
		super(param);
	}

	public ZBSyncMacroIRDataParams(){}
}
