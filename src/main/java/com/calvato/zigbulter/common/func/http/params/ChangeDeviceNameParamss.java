/*
 * Declares the same ChangeDeviceName.cgi and Status result as ChangeDeviceNameParams and differs
 * only in its ChangeDeviceName payload class, so both must be kept in step if that CGI name
 * changes.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ChangeDeviceName;
import com.calvato.zigbulter.common.func.model.Status;

 @CGI("ChangeDeviceName.cgi")
@ParamType(ChangeDeviceName.class)
@ReturnType(Status.class)
public class ChangeDeviceNameParamss extends HttpParams{

	/**
	 * Forwards the payload as given.
	 */
	public ChangeDeviceNameParamss(Object params) {
		super(params);
	}
	public ChangeDeviceNameParamss() {}

}
