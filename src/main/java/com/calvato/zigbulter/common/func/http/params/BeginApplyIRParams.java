/*
 * Ties BeginApplyIR.cgi to a BeginLearnIR payload and a Status result, the same payload class that
 * the learn and temporary-apply requests declare.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BeginLearnIR;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("BeginApplyIR.cgi")
@ParamType(BeginLearnIR.class)
@ReturnType(Status.class)
public class BeginApplyIRParams extends HttpParams {

	public BeginApplyIRParams(Object params) {
		super(params);
	}
	/**
	 * Passes no payload to HttpParams and relies on a no-argument superclass constructor.
	 */
	public BeginApplyIRParams() {
		
	}

}
