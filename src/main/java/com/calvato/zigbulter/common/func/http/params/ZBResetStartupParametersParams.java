package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ResetStartupParameters;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

/**
 * Request for zbResetStartupParameters.cgi with a ResetStartupParameters argument; the reply is read as BooleanStatus.
 */
@CGI("zbResetStartupParameters.cgi")
@ParamType(ResetStartupParameters.class)
@ReturnType(BooleanStatus.class)
public class ZBResetStartupParametersParams extends HttpParams {

	public ZBResetStartupParametersParams(Object param) {
		super(param);
	}

	public ZBResetStartupParametersParams() {
	}

}
