/*
 * Declares the zbDoMode.cgi request, with Modeid as the parameter model and Domodestatus as the
 * reply model. Among the local requests here, it is the only one that also carries the
 * RecordOperation marker.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Domodestatus;
import com.calvato.zigbulter.common.func.model.Modeid;

@CGI("zbDoMode.cgi")
@ParamType(Modeid.class)
@RecordOperation
@ReturnType(Domodestatus.class)
public class ZbDoModeParams extends HttpParams {

	/**
	 * The mode parameter goes unchanged to HttpParams.
	 */
	public ZbDoModeParams(Object param) {
		super(param);
	}
	
	public ZbDoModeParams(){}
}
