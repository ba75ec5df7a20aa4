/*
 * Binds zbSetDefaultDeviceProtocolVersion.cgi to its ProtocolVersion argument and BooleanStatus
 * reply through annotations only; the class holds no logic of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ProtocolVersion;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

/**
 * Request for zbSetDefaultDeviceProtocolVersion.cgi with a ProtocolVersion argument; the reply is read as BooleanStatus.
 */
@CGI("zbSetDefaultDeviceProtocolVersion.cgi")
@ParamType(ProtocolVersion.class)
@ReturnType(BooleanStatus.class)
public class ZBSetDefaultDeviceProtocolVersionParams extends HttpParams {

	public ZBSetDefaultDeviceProtocolVersionParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBSetDefaultDeviceProtocolVersionParams() {
	}

}
