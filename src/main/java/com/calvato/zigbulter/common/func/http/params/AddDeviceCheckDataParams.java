/*
 * Binds AddDeviceCheckData.cgi to a DeviceCheckData request and a Status reply. All routing
 * information lives in the three class annotations; the body only supplies constructors.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DeviceCheckData;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename:AddDeviceCheckDataParams.java
 */
@CGI("AddDeviceCheckData.cgi")
@ParamType(DeviceCheckData.class)
@ReturnType(Status.class)
public class AddDeviceCheckDataParams extends HttpParams {
    /**
     * Passes the request object straight through to HttpParams.
     */
    public AddDeviceCheckDataParams(Object request) {
        super(request);
    }

    /**
     * No-argument form that gives HttpParams no request object.
     */
    public AddDeviceCheckDataParams() {
    }
}
