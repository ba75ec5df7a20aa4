/*
 * Declares ChangeDeviceName.cgi with a ChangeDevNameData payload and a Status result;
 * ChangeDeviceNameParamss names the same CGI with a ChangeDeviceName payload instead.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ChangeDevNameData;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ChangeDeviceName.cgi")
@ParamType(ChangeDevNameData.class)
@ReturnType(Status.class)
public class ChangeDeviceNameParams extends HttpParams{

	/**
	 * Any object is forwarded, and only the annotation records that ChangeDevNameData is the
	 * expected type.
	 */
	public ChangeDeviceNameParams(Object params) {
		super(params);
	}
	public ChangeDeviceNameParams() {}

}
