/*
 * Sends requests to onOffLightOperation.cgi with a ClassOperationData argument and a
 * ClassOperationResData reply, marked with RecordOperation; OnOffLightSwitchParams uses the same
 * models on a different CGI without that marker.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("onOffLightOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
@RecordOperation
public class OnOffLightParams extends HttpParams{

	/**
	 * No-argument form; it passes nothing on to HttpParams.
	 */
	public OnOffLightParams(){
		super();
	}
	
	public OnOffLightParams(Object data) {
		super(data);
	}
}
