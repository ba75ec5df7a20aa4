/*
 * Connects AddDeviceCheckSubData.cgi with a DeviceCheckSubData request and a Status reply. The
 * class holds no state; everything it declares is read from its annotations.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubData;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename:AddDeviceCheckSubDataParams.java
 */
@CGI("AddDeviceCheckSubData.cgi")
@ParamType(DeviceCheckSubData.class)
@ReturnType(Status.class)
public class AddDeviceCheckSubDataParams extends HttpParams {

    /**
     * Delivers the request object unchanged to HttpParams.
     */
    public AddDeviceCheckSubDataParams(Object request) {
        super(request);
    }

    /**
     * Constructs without a request object, relying on HttpParams defaults.
     */
    public AddDeviceCheckSubDataParams() {
    }
}
