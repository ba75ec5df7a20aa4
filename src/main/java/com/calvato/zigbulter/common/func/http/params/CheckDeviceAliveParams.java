/*
 * Declares checkDeviceAlive.cgi with a CheckDeviceAlive payload and a BooleanRet result. It is one
 * of two requests here that declare BooleanRet rather than Status.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanRet;
import com.calvato.zigbulter.common.func.model.CheckDeviceAlive;

@CGI("checkDeviceAlive.cgi")
@ParamType(CheckDeviceAlive.class)
@ReturnType(BooleanRet.class)
public class CheckDeviceAliveParams  extends HttpParams{

	public CheckDeviceAliveParams(Object params) {
		super(params);
	}
	
	/**
	 * Leaves construction to the no-argument HttpParams constructor, with no payload passed.
	 */
	public CheckDeviceAliveParams() {
		
	}

	
	
}
