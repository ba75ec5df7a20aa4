/*
 * Declares the zbAddDevice.cgi endpoint, taking a DevIEEE request and expecting a Status reply.
 * The class body contains only the two constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DevIEEE;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename:AddDeviceParams.java
 * <br>function:zbAddDevice.cgi
 */
@CGI("zbAddDevice.cgi")
@ParamType(DevIEEE.class)
@ReturnType(Status.class)
public class AddDeviceParams extends HttpParams {

    /**
     * Passes the request object to HttpParams as given.
     */
    public AddDeviceParams(Object request) {
        super(request);
    }

    /**
     * Leaves the request unset by calling the HttpParams no-argument constructor.
     */
    public AddDeviceParams() {

    }
}
