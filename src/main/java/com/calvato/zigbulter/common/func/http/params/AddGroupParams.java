/*
 * Maps addGroup.cgi to an AddGroupData request. It declares no reply class.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.AddGroupData;

/**
 * 增加组
 */
@CGI("addGroup.cgi")
@ParamType(AddGroupData.class)
public class AddGroupParams extends HttpParams {
    /**
     * Gives the request object to HttpParams unchanged.
     */
    public AddGroupParams(Object request) {
        super(request);
    }

    /**
     * Builds without a request object.
     */
    public AddGroupParams() {
    }
}
