/*
 * Carries only a CGI annotation, SaveCurrentNetwork.cgi, with neither ParamType nor ReturnType;
 * both constructors forward to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;

@CGI("SaveCurrentNetwork.cgi")
public class SaveCurrentNetworkParams extends HttpParams {

	public SaveCurrentNetworkParams(Object param) {
		super(param);
	}

	public SaveCurrentNetworkParams() {
		super();
	}

}
