/*
 * Marks RebootZ203.cgi with Status as ReturnType and no ParamType annotation; it adds no members
 * to HttpParams, and both constructors simply forward to it.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("RebootZ203.cgi")
@ReturnType(Status.class)
public class RebootZ203Params extends HttpParams {

	public RebootZ203Params(Object param) {
		super(param);
	}

	public RebootZ203Params() {
		super();
	}

}
