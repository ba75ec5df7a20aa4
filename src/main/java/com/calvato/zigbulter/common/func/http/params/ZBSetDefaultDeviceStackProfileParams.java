/*
 * Binds zbSetDefaultDeviceStackProfile.cgi to its argument and reply types through annotations
 * only; the class holds no logic of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.StackProfile;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

/**
 * Request for zbSetDefaultDeviceStackProfile.cgi with a StackProfile argument; the reply is read as BooleanStatus.
 */
@CGI("zbSetDefaultDeviceStackProfile.cgi")
@ParamType(StackProfile.class)
@ReturnType(BooleanStatus.class)
public class ZBSetDefaultDeviceStackProfileParams extends HttpParams {

	public ZBSetDefaultDeviceStackProfileParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBSetDefaultDeviceStackProfileParams() {
	}

}
