/*
 * Binds GetUserDataInfo.cgi to a UserDataInfoArray reply. Unlike most classes beside it, it
 * declares no @ParamType, so no request type is named.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.UserDataInfoArray;

/**
 * 获取用户数据信息
 */
@CGI("GetUserDataInfo.cgi")
@ReturnType(UserDataInfoArray.class)
public class GetUserDataInfoParams extends HttpParams {
	public GetUserDataInfoParams(Object data) {
		super(data);
	}
	
	/**
	 * Passes nothing to HttpParams, which fits a call that names no request type.
	 */
	public GetUserDataInfoParams() {
	
	}
}
