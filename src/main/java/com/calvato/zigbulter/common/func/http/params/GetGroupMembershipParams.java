/*
 * Describes a request to getGroupMembership.cgi with a GetGroupMemData parameter type. It declares
 * no return type annotation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.GetGroupMemData;

/**
 * Unlike the other request classes here, this one has no ReturnType annotation.
 */
@CGI("getGroupMembership.cgi")
@ParamType(GetGroupMemData.class)
public class GetGroupMembershipParams extends HttpParams {
    public GetGroupMembershipParams(Object param) {
        super(param);
    }

    public GetGroupMembershipParams() {

    }
}
