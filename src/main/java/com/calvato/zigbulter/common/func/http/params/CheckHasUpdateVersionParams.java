/*
 * Declares checkHasUpdateVersion.cgi with a Z203UpdateVersion result and no ParamType annotation,
 * though it still offers a constructor that takes a payload.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Z203UpdateVersion;

@CGI("checkHasUpdateVersion.cgi")
@ReturnType(Z203UpdateVersion.class)
public class CheckHasUpdateVersionParams extends HttpParams {

	public CheckHasUpdateVersionParams(Object params) {
		super(params);
	}
	/**
	 * No payload is passed up.
	 */
	public CheckHasUpdateVersionParams() {
		
	}

}
