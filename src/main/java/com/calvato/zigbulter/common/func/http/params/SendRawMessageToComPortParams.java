/*
 * Annotation-only HttpParams subclass tying ZBSendRawMessageToComPort.cgi to PollData as ParamType
 * and Status as ReturnType. It declares no fields or methods, so all behavior is inherited, and
 * both constructors delegate to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("ZBSendRawMessageToComPort.cgi")
@ParamType(PollData.class)
@ReturnType(Status.class)
public class SendRawMessageToComPortParams extends HttpParams {

	public SendRawMessageToComPortParams(Object param) {
		super(param);
	}

	public SendRawMessageToComPortParams() {
		super();
	}

}
