/*
 * Declares CreateInviteCode.cgi with an InviteCode result and no ParamType annotation, so no
 * payload model is named.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.InviteCode;

@CGI("CreateInviteCode.cgi")
@ReturnType(InviteCode.class)
public class CreateInviteCodeParams extends HttpParams {

	public CreateInviteCodeParams(Object params) {
		super(params);
	}
	/**
	 * Builds an instance with no payload.
	 */
	public CreateInviteCodeParams() {
		
	}

}
