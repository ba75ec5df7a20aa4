/*
 * Links zbAddIpcamBindPresetPoint.cgi to a PresetPointBind request and a Status reply. The
 * annotations carry all the endpoint details; the class only offers the two constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.PresetPointBind;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename:AddIpcamBindPresetPointParams.java
 */
@CGI("zbAddIpcamBindPresetPoint.cgi")
@ParamType(PresetPointBind.class)
@ReturnType(Status.class)
public class AddIpcamBindPresetPointParams extends HttpParams {

    /**
     * Passes the request object directly to HttpParams.
     */
    public AddIpcamBindPresetPointParams(Object request) {
        super(request);
    }

    /**
     * Constructs the params with no request object, leaving HttpParams to its defaults.
     */
    public AddIpcamBindPresetPointParams() {
    }
}
