/*
 * Ties BeginApplyTempIR.cgi to a BeginLearnIR payload and a Status result, and differs from
 * BeginApplyIRParams only in the CGI name it declares.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BeginLearnIR;
import com.calvato.zigbulter.common.func.model.Status;

/**
 *  临时应用红外
 */
@CGI("BeginApplyTempIR.cgi")
@ParamType(BeginLearnIR.class)
@ReturnType(Status.class)
public class BeginApplyTempIRParams extends HttpParams {

	/**
	 * The argument is forwarded as given, and its type is not checked against BeginLearnIR here.
	 */
	public BeginApplyTempIRParams(Object params) {
		super(params);
	}
	public BeginApplyTempIRParams() {
		
	}

}
