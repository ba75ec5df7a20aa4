/*
 * Declares ZBSendRawMessageToComPort.cgi with a DaiKinSendRawMessage payload and a Status result.
 * The CGI name carries no DaiKin prefix, so the class name alone will not find the endpoint.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DaiKinSendRawMessage;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ZBSendRawMessageToComPort.cgi")
@ParamType(DaiKinSendRawMessage.class)
@ReturnType(Status.class)
public class DaiKinSendRawMessageToComPortParams extends HttpParams {

	/**
	 * Forwards the payload to the superclass without checking its type.
	 */
	public DaiKinSendRawMessageToComPortParams(Object params) {
		super(params);
	}
	public DaiKinSendRawMessageToComPortParams() {
		
	}

}
