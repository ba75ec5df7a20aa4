/*
 * Declares the request for zbStopRecordMacro.cgi. The class annotations pair that CGI name with
 * EPStopRecordMacro as the parameter model and MacroStatus as the reply model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EPStopRecordMacro;
import com.calvato.zigbulter.common.func.model.MacroStatus;

@CGI("zbStopRecordMacro.cgi")
@ParamType(EPStopRecordMacro.class)
@ReturnType(MacroStatus.class)
public class ZBStopRecordMacroParams extends HttpParams {
	/**
	 * The argument goes to HttpParams unchanged. The no-argument form below leaves all setup to
	 * the HttpParams default constructor.
	 */
	public ZBStopRecordMacroParams(Object param) {
		super(param);
	}

	public ZBStopRecordMacroParams(){}
}
