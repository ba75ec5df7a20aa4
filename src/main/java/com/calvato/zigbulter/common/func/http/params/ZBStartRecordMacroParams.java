/*
 * Binds zbStartRecordMacro.cgi to its Macroname argument and BooleanStatus reply through
 * annotations only; the class holds no logic of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Macroname;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

/**
 * Request for zbStartRecordMacro.cgi with a Macroname argument; the reply is read as BooleanStatus.
 */
@CGI("zbStartRecordMacro.cgi")
@ParamType(Macroname.class)
@ReturnType(BooleanStatus.class)
public class ZBStartRecordMacroParams extends HttpParams {

	public ZBStartRecordMacroParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBStartRecordMacroParams() {
	}

}
