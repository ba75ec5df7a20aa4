/*
 * Binds SetDelayAction.cgi to SetDelayAction as ParamType and Status as ReturnType through
 * annotations only. No state or methods are added to HttpParams, and each constructor forwards to
 * the HttpParams constructor with the same parameters.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetDelayAction;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("SetDelayAction.cgi")
@ParamType(SetDelayAction.class)
@ReturnType(Status.class)
public class SetDelayActionParams extends HttpParams {

	public SetDelayActionParams(Object param) {
		super(param);
	}

	public SetDelayActionParams() {
		super();
	}

}
