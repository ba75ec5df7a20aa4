/*
 * Describes the request for getNdd.cgi, declaring NddData as its result type with no ParamType
 * given.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.NddData;

@CGI("getNdd.cgi")
@ReturnType(NddData.class)
public class GetNddParams extends HttpParams {

    /**
     * Forwards the body to HttpParams untouched.
     */
    public GetNddParams(Object body){
        super(body);
    }

    public GetNddParams(){

    }
}
