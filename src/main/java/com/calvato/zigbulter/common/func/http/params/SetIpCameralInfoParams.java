/*
 * Ties the CGI string zbsetIpCameraInfo.cgi to IpCameralInfo as ParamType and Status as
 * ReturnType. No members are added; the no-argument constructor calls the HttpParams default
 * constructor, and the other passes param on.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbsetIpCameraInfo.cgi")
@ParamType(IpCameralInfo.class)
@ReturnType(Status.class)
public class SetIpCameralInfoParams extends HttpParams {

	public SetIpCameralInfoParams() {
		super();
	}

	public SetIpCameralInfoParams(Object param) {
		super(param);
	}

}
