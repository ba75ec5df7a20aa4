/*
 * Descriptor class for the ExecEmDeviceFunc.cgi request.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ExecEmDeviceFuncModel;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * Declares ExecEmDeviceFuncModel as payload type and Status as reply type.
 */
@CGI("ExecEmDeviceFunc.cgi")
@ParamType(ExecEmDeviceFuncModel.class)
@ReturnType(Status.class)
public class ExecEmDeviceFuncParams extends HttpParams {

	/**
	 * Passes the payload to HttpParams without inspecting it.
	 */
	public ExecEmDeviceFuncParams(Object data) {
		super(data);
	}
	/**
	 * Implicit super() into HttpParams.
	 */
	public ExecEmDeviceFuncParams()
	{}
}
