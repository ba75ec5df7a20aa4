/*
 * Declares BindDoorLockOperation.cgi with a BindDoorLockOperationModel payload and a Status
 * result, adding nothing to HttpParams beyond these annotations and two constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BindDoorLockOperationModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("BindDoorLockOperation.cgi")
@ParamType(BindDoorLockOperationModel.class)
@ReturnType(Status.class)
public class BindDoorLockOperationParams extends HttpParams {

	/**
	 * The Object argument goes straight to the superclass, so a wrong model type is not caught at
	 * compile time.
	 */
	public BindDoorLockOperationParams(Object params) {
		super(params);
	}
	public BindDoorLockOperationParams() {}

}
