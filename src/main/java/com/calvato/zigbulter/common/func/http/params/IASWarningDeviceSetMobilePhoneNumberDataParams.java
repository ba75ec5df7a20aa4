/*
 * Binds iasWarningDeviceSetMobilePhoneNumberData.cgi to a SetMobilePhoneNumberData request and a
 * ClassOperationResData reply. Unlike the send-message class, it has no @RecordOperation marker.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.SetMobilePhoneNumberData;

@CGI("iasWarningDeviceSetMobilePhoneNumberData.cgi")
@ParamType(SetMobilePhoneNumberData.class)
@ReturnType(ClassOperationResData.class)
public class IASWarningDeviceSetMobilePhoneNumberDataParams extends HttpParams {

	public IASWarningDeviceSetMobilePhoneNumberDataParams() {
	}
	
	/**
	 * Forwards the number data to HttpParams, while the no-argument form passes none.
	 */
	public IASWarningDeviceSetMobilePhoneNumberDataParams(Object data){
		super(data);
	}
}
