/*
 * Names ResetAllDeviceBindData.cgi with Status as ReturnType and, unlike
 * ResetDeviceBindDataParams, no ParamType annotation; both constructors forward to HttpParams, and
 * nothing else is declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ResetAllDeviceBindData.cgi")
@ReturnType(Status.class)
public class ResetAllDeviceBindDataParams extends HttpParams {

	public ResetAllDeviceBindDataParams(Object param) {
		super(param);
	}

	public ResetAllDeviceBindDataParams() {
		super();
	}

}
