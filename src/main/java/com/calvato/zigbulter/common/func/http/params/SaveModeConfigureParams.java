/*
 * Carries only the CGI annotation SaveModeConfigure.cgi, without ParamType or ReturnType; its
 * constructors just delegate to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;

@CGI("SaveModeConfigure.cgi")
public class SaveModeConfigureParams extends HttpParams {

	public SaveModeConfigureParams(Object param) {
		super(param);
	}

	public SaveModeConfigureParams() {
		super();
	}

}
