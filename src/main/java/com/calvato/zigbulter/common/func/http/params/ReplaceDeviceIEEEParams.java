/*
 * Carries, through annotations only, the CGI name ReplaceDeviceIEEE.cgi, ReplaceDeviceIEEE as
 * ParamType and Status as ReturnType. It declares nothing else, so any behavior comes from
 * HttpParams, to which both constructors delegate.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ReplaceDeviceIEEE;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ReplaceDeviceIEEE.cgi")
@ParamType(ReplaceDeviceIEEE.class)
@ReturnType(Status.class)
public class ReplaceDeviceIEEEParams extends HttpParams {

	public ReplaceDeviceIEEEParams(Object param) {
		super(param);
	}

	public ReplaceDeviceIEEEParams() {
		super();
	}

}
