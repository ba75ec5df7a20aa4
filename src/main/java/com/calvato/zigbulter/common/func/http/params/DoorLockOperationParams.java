/*
 * Maps doorLockOperation.cgi to the DoorLockOperationModel payload; unlike
 * DoorLockOperationCommonParams it declares no return model and no @RecordOperation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.DoorLockOperationModel;

@CGI("doorLockOperation.cgi")
@ParamType(DoorLockOperationModel.class)
public class DoorLockOperationParams extends HttpParams {


	/**
	 * Explicit super() call, same effect as an empty body.
	 */
	public DoorLockOperationParams() {
		super();
	}
	public DoorLockOperationParams(Object data) {
		super(data);
	}
	

}
