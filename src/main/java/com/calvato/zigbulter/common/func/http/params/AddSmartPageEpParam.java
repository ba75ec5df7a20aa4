/*
 * Binds addSmartPageEp.cgi to a DelSmartPageEpModel request and a Status reply.
 * AddFamilyPageEpParams uses the same request model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelSmartPageEpModel;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename AddSmartPageEpParam.java
 */
@CGI("addSmartPageEp.cgi")
@ParamType(DelSmartPageEpModel.class)
@ReturnType(Status.class)
public class AddSmartPageEpParam extends HttpParams {


    /**
     * Sends the request object to HttpParams untouched.
     */
    public AddSmartPageEpParam(Object request) {
        super(request);
    }

    /**
     * Creates the params with no request object supplied.
     */
    public AddSmartPageEpParam() {
    }
}
