/*
 * Binds zbSetDefaultDeviceStartupControl.cgi to its argument and reply types through annotations
 * only; the class holds no logic of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.StartupControl;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

/**
 * Request for zbSetDefaultDeviceStartupControl.cgi with a StartupControl argument; the reply is read as BooleanStatus.
 */
@CGI("zbSetDefaultDeviceStartupControl.cgi")
@ParamType(StartupControl.class)
@ReturnType(BooleanStatus.class)
public class ZBSetDefaultDeviceStartupControlParams extends HttpParams {

	public ZBSetDefaultDeviceStartupControlParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBSetDefaultDeviceStartupControlParams() {
	}

}
