/*
 * Annotations bind zbSetIpcamSerialNumber.cgi to SetIpcamSerialNumber as ParamType and Status as
 * ReturnType. The class declares no state or methods of its own, so everything is inherited from
 * HttpParams, and both constructors delegate straight to it.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetIpcamSerialNumber;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbSetIpcamSerialNumber.cgi")
@ParamType(SetIpcamSerialNumber.class)
@ReturnType(Status.class)
public class SetIpcamSerialNumberParams extends HttpParams {

	public SetIpcamSerialNumberParams(Object param) {
		super(param);
	}

	public SetIpcamSerialNumberParams() {
		super();
	}

}
