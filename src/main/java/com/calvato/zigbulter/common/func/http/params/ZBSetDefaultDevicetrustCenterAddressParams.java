/*
 * Binds zbSetDefaultDevicetrustCenterAddress.cgi to its DevicetrustCenterAddress argument and
 * BooleanStatus reply through annotations only; the class holds no logic of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DevicetrustCenterAddress;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

/**
 * Request for zbSetDefaultDevicetrustCenterAddress.cgi with a DevicetrustCenterAddress argument; the reply is read as BooleanStatus.
 */
@CGI("zbSetDefaultDevicetrustCenterAddress.cgi")
@ParamType(DevicetrustCenterAddress.class)
@ReturnType(BooleanStatus.class)
public class ZBSetDefaultDevicetrustCenterAddressParams extends HttpParams {

	public ZBSetDefaultDevicetrustCenterAddressParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBSetDefaultDevicetrustCenterAddressParams() {
	}

}
