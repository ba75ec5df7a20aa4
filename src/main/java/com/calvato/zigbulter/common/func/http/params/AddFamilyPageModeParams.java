/*
 * Ties addFamilyPageMode.cgi to a FamilyPageMode request and a Status reply. AddSmartPageModeParam
 * uses the same request model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.FamilyPageMode;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename AddFamilyPageModeParams.java
 */
@CGI("addFamilyPageMode.cgi")
@ParamType(FamilyPageMode.class)
@ReturnType(Status.class)
public class AddFamilyPageModeParams extends HttpParams {

    /**
     * Forwards the request object to HttpParams untouched.
     */
    public AddFamilyPageModeParams(Object request) {
        super(request);
    }

    /**
     * Creates the params with no request object attached.
     */
    public AddFamilyPageModeParams() {
    }
}
