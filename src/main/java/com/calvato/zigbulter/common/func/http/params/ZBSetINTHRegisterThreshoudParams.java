/*
 * Binds zbSetINTHRegisterThreshoud.cgi to its RegisterThreshoud argument through annotations only;
 * there is no @ReturnType, so no reply type is declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.RegisterThreshoud;

/**
 * Request for zbSetINTHRegisterThreshoud.cgi with a RegisterThreshoud argument; the reply is not read.
 */
@CGI("zbSetINTHRegisterThreshoud.cgi")
@ParamType(RegisterThreshoud.class)
public class ZBSetINTHRegisterThreshoudParams extends HttpParams {

	public ZBSetINTHRegisterThreshoudParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBSetINTHRegisterThreshoudParams() {
	}

}
