/*
 * Pairs the addDeviceByIeee.cgi endpoint with an IEEE request type. It has no @ReturnType
 * annotation, so it declares no reply class.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.IEEE;

/**
 * <br>filename:AddDeviceByIEEEParams.java
 * <br>function:AddDeviceByIEEEParams
 */
@CGI("addDeviceByIeee.cgi")
@ParamType(IEEE.class)
public class AddDeviceByIEEEParams extends HttpParams {

    /**
     * Forwards the given request object to HttpParams as is.
     */
    public AddDeviceByIEEEParams(Object request) {
        super(request);
    }

    /**
     * Creates the params without a request object.
     */
    public AddDeviceByIEEEParams() {

    }
}
