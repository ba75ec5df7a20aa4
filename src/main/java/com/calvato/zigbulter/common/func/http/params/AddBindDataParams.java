/*
 * Ties AddBindData.cgi to a DeviceBindData request and a Status reply, entirely through class
 * annotations. The class adds no fields or logic of its own to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DeviceBindData;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename:AddBindDataParams.java
 * <br>function:AddBindData.cgi
 */
@CGI("AddBindData.cgi")
@ParamType(DeviceBindData.class)
@ReturnType(Status.class)
public class AddBindDataParams extends HttpParams {
    /**
     * Hands the request object unchanged to the HttpParams constructor.
     */
    public AddBindDataParams(Object request) {
        super(request);
    }

    /**
     * Builds with no request object, leaving setup to HttpParams.
     */
    public AddBindDataParams() {
    }
}
