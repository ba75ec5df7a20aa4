/*
 * Declares bindDevice.cgi with a BindDevData payload; unlike most requests here, it carries no
 * ReturnType annotation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.BindDevData;

@CGI("bindDevice.cgi")
@ParamType(BindDevData.class)
public class BindDeviceParams extends HttpParams{

	public BindDeviceParams(Object params) {
		super(params);
	}
	/**
	 * Relies on HttpParams having a no-argument constructor.
	 */
	public BindDeviceParams() {}
}
