/*
 * Names iasWarningDeviceSetAlarmTelephone.cgi with SetAlarmTelephone as ParamType and Status as
 * ReturnType. SetAlarmTelephoneForMsgParams uses the same two types and differs only in its CGI
 * string, so that string alone separates them; the constructors delegate to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetAlarmTelephone;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("iasWarningDeviceSetAlarmTelephone.cgi")
@ParamType(SetAlarmTelephone.class)
@ReturnType(Status.class)
public class SetAlarmTelephoneForCallParams extends HttpParams {

	public SetAlarmTelephoneForCallParams(Object param) {
		super(param);
	}

	public SetAlarmTelephoneForCallParams() {
		super();
	}

}
