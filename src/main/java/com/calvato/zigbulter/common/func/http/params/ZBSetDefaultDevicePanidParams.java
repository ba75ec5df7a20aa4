/*
 * Binds zbSetDefaultDevicePanid.cgi to its argument and reply types through annotations only; the
 * class holds no logic of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DevicePan;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

/**
 * Request for zbSetDefaultDevicePanid.cgi with a DevicePan argument; the reply is read as BooleanStatus.
 */
@CGI("zbSetDefaultDevicePanid.cgi")
@ParamType(DevicePan.class)
@ReturnType(BooleanStatus.class)
public class ZBSetDefaultDevicePanidParams extends HttpParams {

	public ZBSetDefaultDevicePanidParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBSetDefaultDevicePanidParams() {
	}

}
