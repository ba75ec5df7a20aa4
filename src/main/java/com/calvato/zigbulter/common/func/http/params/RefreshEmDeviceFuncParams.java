/*
 * Binds RefreshEmDeviceFunc.cgi to EmDeviceCmdsType as ParamType and Status as ReturnType through
 * annotations alone. The class declares no state; the one-argument constructor hands param to
 * HttpParams, and the no-argument one calls its default constructor.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EmDeviceCmdsType;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("RefreshEmDeviceFunc.cgi")
@ParamType(EmDeviceCmdsType.class)
@ReturnType(Status.class)
public class RefreshEmDeviceFuncParams extends HttpParams {

	public RefreshEmDeviceFuncParams(Object param) {
		super(param);
	}

	public RefreshEmDeviceFuncParams() {
		super();
	}

}
