/*
 * Binds iasCIEWriteMessageData.cgi to a WriteMessageData request. It declares no @ReturnType, so
 * no reply model is named; the class comment calls it a data send request.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.WriteMessageData;

/**
 * 发送数据请求
 */
@CGI("iasCIEWriteMessageData.cgi")
@ParamType(WriteMessageData.class)
public class IASCIEWriteMessageDataParams extends HttpParams {
	public IASCIEWriteMessageDataParams(Object data) {
		super(data);
	}
	
	public IASCIEWriteMessageDataParams() {
	}
}
