/*
 * Names zbSearchIpcamInfo.cgi with Status as ReturnType and no ParamType annotation; nothing is
 * added to HttpParams, and each constructor forwards to it directly.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbSearchIpcamInfo.cgi")
@ReturnType(Status.class)
public class SearchIpcamInfoParams extends HttpParams {

	public SearchIpcamInfoParams(Object param) {
		super(param);
	}

	public SearchIpcamInfoParams() {
		super();
	}

}
