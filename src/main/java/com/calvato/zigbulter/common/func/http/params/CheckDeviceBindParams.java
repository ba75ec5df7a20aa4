/*
 * Declares checkDeviceBind.cgi with a CheckBindDevData payload and a BooleanRet result, matching
 * CheckDeviceAliveParams in shape and return type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanRet;
import com.calvato.zigbulter.common.func.model.CheckBindDevData;

@CGI("checkDeviceBind.cgi")
@ParamType(CheckBindDevData.class)
@ReturnType(BooleanRet.class)
public class CheckDeviceBindParams  extends HttpParams{

	/**
	 * Accepts any object; CheckBindDevData is recorded only in the annotation and is not enforced
	 * by this signature.
	 */
	public CheckDeviceBindParams(Object params) {
		super(params);
	}
	
	public CheckDeviceBindParams() {
		
	}

	
	
}
