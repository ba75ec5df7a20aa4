/*
 * Names iasWarningDeviceSetAlarmTelephoneias.cgi with SetAlarmTelephone as ParamType and Status as
 * ReturnType, the same types as SetAlarmTelephoneForCallParams, so only the CGI string tells the
 * two apart. Both constructors forward to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetAlarmTelephone;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("iasWarningDeviceSetAlarmTelephoneias.cgi")
@ParamType(SetAlarmTelephone.class)
@ReturnType(Status.class)
public class SetAlarmTelephoneForMsgParams extends HttpParams {

	public SetAlarmTelephoneForMsgParams(Object param) {
		super(param);
	}

	public SetAlarmTelephoneForMsgParams() {
		super();
	}

}
