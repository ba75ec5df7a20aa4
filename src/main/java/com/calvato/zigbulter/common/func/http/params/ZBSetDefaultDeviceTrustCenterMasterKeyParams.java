/*
 * Binds zbSetDefaultDeviceTrustCenterMasterKey.cgi to its CenterMasterKey argument and
 * BooleanStatus reply through annotations only; the class holds no logic of its own.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.CenterMasterKey;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

/**
 * Request for zbSetDefaultDeviceTrustCenterMasterKey.cgi with a CenterMasterKey argument; the reply is read as BooleanStatus.
 */
@CGI("zbSetDefaultDeviceTrustCenterMasterKey.cgi")
@ParamType(CenterMasterKey.class)
@ReturnType(BooleanStatus.class)
public class ZBSetDefaultDeviceTrustCenterMasterKeyParams extends HttpParams {

	public ZBSetDefaultDeviceTrustCenterMasterKeyParams(Object param) {
		super(param);
	}

	/**
	 * No-argument form; HttpParams's no-argument constructor runs implicitly.
	 */
	public ZBSetDefaultDeviceTrustCenterMasterKeyParams() {
	}

}
