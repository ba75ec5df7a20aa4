/*
 * Describes the request for getInClusterCount.cgi, declaring GetInCIDCountData for the request and
 * GetInCIDCountResData for the reply through annotations, and relying on HttpParams for everything
 * else.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetInCIDCountData;
import com.calvato.zigbulter.common.func.model.GetInCIDCountResData;

@CGI("getInClusterCount.cgi")
@ParamType(GetInCIDCountData.class)
@ReturnType(GetInCIDCountResData.class)
public class GetInClusterCountParams extends HttpParams {

    public GetInClusterCountParams(Object body){
        super(body);
    }

    /**
     * Builds the request without a body through the HttpParams no-argument constructor.
     */
    public GetInClusterCountParams(){

    }
}
