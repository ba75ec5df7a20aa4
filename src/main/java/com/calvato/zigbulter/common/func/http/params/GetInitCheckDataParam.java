/*
 * Describes the request for GetInitCheckData.cgi; only a GetInitCheckResData result is declared,
 * with no ParamType, so the body model stays unstated.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetInitCheckResData;

@CGI("GetInitCheckData.cgi")
@ReturnType(GetInitCheckResData.class)
public class GetInitCheckDataParam extends HttpParams {
    /**
     * Forwards any supplied body to HttpParams.
     */
    public GetInitCheckDataParam(Object body) {
        super(body);
    }

    public GetInitCheckDataParam(){

    }
}
