/*
 * Binds zbaddIpcamInfo.cgi to an AddIpcameraInfo request and a Status reply. The name carries a
 * lowercase "add", so it must be written exactly as given.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.AddIpcameraInfo;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * zbaddIpcamInfo.cgi
 */
@CGI("zbaddIpcamInfo.cgi")
@ParamType(AddIpcameraInfo.class)
@ReturnType(Status.class)
public class AddIpcameraParams extends HttpParams {


    /**
     * Forwards the request object to HttpParams unchanged.
     */
    public AddIpcameraParams(Object request) {
        super(request);
    }

    /**
     * Builds the params with no request object.
     */
    public AddIpcameraParams() {

    }
}
