/*
 * Describes the request for getOutClusterCount.cgi, pairing a GetOutCIDCountData request model
 * with a GetOutCIDCountResData response model through annotations and inheriting everything else
 * from HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetOutCIDCountData;
import com.calvato.zigbulter.common.func.model.GetOutCIDCountResData;

@CGI("getOutClusterCount.cgi")
@ParamType(GetOutCIDCountData.class)
@ReturnType(GetOutCIDCountResData.class)
public class GetOutClusterCountParams extends HttpParams {

    public GetOutClusterCountParams(Object body){
        super(body);
    }

    /**
     * Relies on the HttpParams no-argument constructor, so no body is set here.
     */
    public GetOutClusterCountParams(){

    }
}
