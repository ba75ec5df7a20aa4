/*
 * Ties addSmartPageMode.cgi to a FamilyPageMode request and a Status reply.
 * AddFamilyPageModeParams uses the same request model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.FamilyPageMode;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename AddSmartPageModeParam.java
 */
@CGI("addSmartPageMode.cgi")
@ParamType(FamilyPageMode.class)
@ReturnType(Status.class)
public class AddSmartPageModeParam extends HttpParams {


    /**
     * Passes the request object directly to the HttpParams constructor.
     */
    public AddSmartPageModeParam(Object request) {
        super(request);
    }

    /**
     * Constructs the params without a request object.
     */
    public AddSmartPageModeParam() {
    }
}
