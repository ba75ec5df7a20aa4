/*
 * Declares setDeviceLock.cgi with a ChildLockModel payload and a Status result. The CGI name
 * differs from the class name, so trace this request by its annotation value.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ChildLockModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("setDeviceLock.cgi")
@ParamType(ChildLockModel.class)
@ReturnType(Status.class)
public class ChildLockParams extends HttpParams {

	/**
	 * Forwards the given object without checking its type.
	 */
	public ChildLockParams(Object params) {
		super(params);
	}
	public ChildLockParams() {
		
	}

}
