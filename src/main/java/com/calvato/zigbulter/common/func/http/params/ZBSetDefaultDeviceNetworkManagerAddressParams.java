/*
 * Binds zbSetDefaultDeviceNetworkManagerAddress.cgi to its NetworkManagerAddress argument and
 * BooleanStatus reply through annotations only; the class holds no logic of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.NetworkManagerAddress;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

/**
 * Request for zbSetDefaultDeviceNetworkManagerAddress.cgi with a NetworkManagerAddress argument; the reply is read as BooleanStatus.
 */
@CGI("zbSetDefaultDeviceNetworkManagerAddress.cgi")
@ParamType(NetworkManagerAddress.class)
@ReturnType(BooleanStatus.class)
public class ZBSetDefaultDeviceNetworkManagerAddressParams extends HttpParams {

	public ZBSetDefaultDeviceNetworkManagerAddressParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBSetDefaultDeviceNetworkManagerAddressParams() {
	}

}
