/*
 * Declares ConfigureMode.cgi with a ConfigureModeStruct payload and a Status result. The class
 * named ConfigureModeParams targets ConfigureModeEx.cgi, so class names and CGI names do not line
 * up one to one.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ConfigureModeStruct;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ConfigureMode.cgi")
@ParamType(ConfigureModeStruct.class)
@ReturnType(Status.class)
public class ConfigureModeStructParams extends HttpParams {

	public ConfigureModeStructParams() {
	}

	/**
	 * Forwards the object as given.
	 */
	public ConfigureModeStructParams(Object data) {
		super(data);
	}

}
