/*
 * Declares ChangeDeviceCheckIEEEData.cgi with a ReplaceDeviceIEEE payload and a Status result. The
 * payload class name differs from the CGI name, so trace this request by its annotation values.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ReplaceDeviceIEEE;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ChangeDeviceCheckIEEEData.cgi")
@ParamType(ReplaceDeviceIEEE.class)
@ReturnType(Status.class)
public class ChangeDeviceCheckIEEEDataParams extends HttpParams {

	public ChangeDeviceCheckIEEEDataParams(Object params) {
		super(params);
	}
	/**
	 * Builds an instance with no payload.
	 */
	public ChangeDeviceCheckIEEEDataParams() {
		
	}

}
