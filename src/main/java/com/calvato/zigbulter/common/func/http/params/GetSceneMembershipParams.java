/*
 * Describes the request for getSceneMembership.cgi, which declares GetSceneMembershipData as the
 * body model but has no ReturnType, so no result class is named.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.GetSceneMembershipData;

@CGI("getSceneMembership.cgi")
@ParamType(GetSceneMembershipData.class)
public class GetSceneMembershipParams extends HttpParams {

    /**
     * Forwards the body to HttpParams unchanged.
     */
    public GetSceneMembershipParams(Object body){
        super(body);
    }

    public GetSceneMembershipParams(){

    }
}
