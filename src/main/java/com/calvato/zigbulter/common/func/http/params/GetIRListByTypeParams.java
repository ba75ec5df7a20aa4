/*
 * Describes the request for GetIRListByType.cgi: its annotations pair a PageIRType body model with
 * a GetIRListByTypeResDataArray result model, and all other behaviour comes from HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeResDataArray;
import com.calvato.zigbulter.common.func.model.PageIRType;

@CGI("GetIRListByType.cgi")
@ParamType(PageIRType.class)
@ReturnType(GetIRListByTypeResDataArray.class)
public class GetIRListByTypeParams extends HttpParams {

	/**
	 * Passes the body on unchecked; nothing here matches it against PageIRType.
	 */
	public GetIRListByTypeParams(Object body) {
		super(body);
	}

    public GetIRListByTypeParams(){

    }

}
