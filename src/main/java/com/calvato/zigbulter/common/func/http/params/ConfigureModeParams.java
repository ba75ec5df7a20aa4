/*
 * Declares ConfigureModeEx.cgi with a ConfigureMode payload and a Status result;
 * ConfigureModeStructParams is the class bound to the plain ConfigureMode.cgi name.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ConfigureMode;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ConfigureModeEx.cgi")
@ParamType(ConfigureMode.class)
@ReturnType(Status.class)
public class ConfigureModeParams extends HttpParams {

	public ConfigureModeParams() {
	}

	/**
	 * Forwards the data object to HttpParams without a type check.
	 */
	public ConfigureModeParams(Object data) {
		super(data);
	}

}
