/*
 * Declares BeginLearnIRToCloud.cgi with the same BeginLearnIR payload as the local learn request,
 * but a MatchBrandModelArray result instead of a plain Status.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BeginLearnIR;
import com.calvato.zigbulter.common.func.model.MatchBrandModelArray;

/**
 *  上传到云端 红外学习
 */
@CGI("BeginLearnIRToCloud.cgi")
@ParamType(BeginLearnIR.class)
@ReturnType(MatchBrandModelArray.class)
public class BeginLearnIRToCloudParams extends HttpParams {

	/**
	 * Forwards the payload object to HttpParams without checking its type.
	 */
	public BeginLearnIRToCloudParams(Object params) {
		super(params);
	}
	public BeginLearnIRToCloudParams() {
		
	}

}
