/*
 * Declares the upload of app login, logout and close events: addappinfo.do on the updateapp
 * controller, sending an AppLoginInfo payload and expecting a Result reply.
 */
package com.calvato.zigbulter.common.func.http.params.cloud;

import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.common.func.model.cloud.AppLoginInfo;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

/**
 * 上传登入登出关闭信息
 */
@CGI("addappinfo.do")
@CloudReq(CloudParamName.updateapp)
@ParamType(AppLoginInfo.class)
@ReturnType(Result.class)
public class PushLoginInfoParams extends CloudHttpParams {
	
	/**
	 * The AppLoginInfo payload goes to CloudHttpParams unchanged.
	 */
	public PushLoginInfoParams(Object param) {
		super(param);
	}

	public PushLoginInfoParams() {
		super();
	}

}
