/*
 * Binds zbSetDefaultDeviceRestartDevice.cgi to its argument and reply types through annotations
 * only; the class holds no logic of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.RestartDevice;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

/**
 * Request for zbSetDefaultDeviceRestartDevice.cgi with a RestartDevice argument; the reply is read as BooleanStatus.
 */
@CGI("zbSetDefaultDeviceRestartDevice.cgi")
@ParamType(RestartDevice.class)
@ReturnType(BooleanStatus.class)
public class ZBSetDefaultDeviceRestartDeviceParams extends HttpParams {

	public ZBSetDefaultDeviceRestartDeviceParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBSetDefaultDeviceRestartDeviceParams() {
	}

}
