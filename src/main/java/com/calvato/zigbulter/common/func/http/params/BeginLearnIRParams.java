/*
 * Declares BeginLearnIR.cgi with a BeginLearnIR payload and a Status result; the annotations are
 * its only content beyond two constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BeginLearnIR;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("BeginLearnIR.cgi")
@ParamType(BeginLearnIR.class)
@ReturnType(Status.class)
public class BeginLearnIRParams extends HttpParams {

	/**
	 * Any object is accepted here, so matching it to BeginLearnIR is left to the caller.
	 */
	public BeginLearnIRParams(Object params) {
		super(params);
	}
	public BeginLearnIRParams() {
		
	}

}
