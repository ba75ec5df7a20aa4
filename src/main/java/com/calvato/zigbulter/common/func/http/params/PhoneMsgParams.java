/*
 * Uses iasWarningDeviceOperation.cgi with a ClassOperationData argument but declares PhoneMsg as
 * the reply model, so the endpoint cannot be read from the class name.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.PhoneMsg;

@CGI("iasWarningDeviceOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(PhoneMsg.class)
public class PhoneMsgParams extends HttpParams {
	
	/**
	 * Both constructors just delegate to the matching HttpParams constructor.
	 */
	public PhoneMsgParams(Object data) {
		super(data);
	}
	
	public PhoneMsgParams() {
        super();
    }
}
