/*
 * Binds the CGI string iasWarningDeviceSetAlarmSMSMessage.cgi to SetAlarmSMSMessage as ParamType
 * and Status as ReturnType through annotations. No members are added, so behavior comes from
 * HttpParams, and both constructors pass through to it.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetAlarmSMSMessage;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("iasWarningDeviceSetAlarmSMSMessage.cgi")
@ParamType(SetAlarmSMSMessage.class)
@ReturnType(Status.class)
public class SetAlarmSMSMessageParams extends HttpParams {

	public SetAlarmSMSMessageParams(Object param) {
		super(param);
	}

	public SetAlarmSMSMessageParams() {
		super();
	}

}
