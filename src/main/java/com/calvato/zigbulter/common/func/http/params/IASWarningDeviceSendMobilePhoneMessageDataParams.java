/*
 * Binds iasWarningDeviceSendMobilePhoneMessageData.cgi to a SendMobilePhoneMessageData request and
 * a ClassOperationResData reply; the class comment describes sending a text message. Among the
 * warning-device classes here, it is the only one with @RecordOperation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.SendMobilePhoneMessageData;

/**
 * 发送短信
 *
 */
@CGI("iasWarningDeviceSendMobilePhoneMessageData.cgi")
@ParamType(SendMobilePhoneMessageData.class)
@ReturnType(ClassOperationResData.class)
@RecordOperation
public class IASWarningDeviceSendMobilePhoneMessageDataParams extends HttpParams {
	public IASWarningDeviceSendMobilePhoneMessageDataParams() {
	}
	
	/**
	 * Forwards the message data to HttpParams.
	 */
	public IASWarningDeviceSendMobilePhoneMessageDataParams(Object data) {
		super(data);
	}

}
