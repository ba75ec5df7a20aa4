/*
 * Maps AddDeviceCheckMainData.cgi to a DeviceCheckMainData request. Its declared reply type is
 * DelDeviceCheckMainData, not the Status class that the neighbouring add-check params declare.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelDeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.DeviceCheckMainData;

/**
 * <br>filename:AddDeviceCheckMainDataParams.java
 */
@CGI("AddDeviceCheckMainData.cgi")
@ParamType(DeviceCheckMainData.class)
@ReturnType(DelDeviceCheckMainData.class)
public class AddDeviceCheckMainDataParams extends HttpParams {

    /**
     * Forwards the request object to the HttpParams constructor without changes.
     */
    public AddDeviceCheckMainDataParams(Object request) {
        super(request);
    }

    /**
     * Builds the params with no request object supplied.
     */
    public AddDeviceCheckMainDataParams() {
    }
}
