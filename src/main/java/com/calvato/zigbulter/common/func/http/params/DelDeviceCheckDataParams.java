/*
 * Declares the DelDeviceCheckData.cgi request, keyed by an IEEE model and answered with Status;
 * DeleteNodeParams declares the same IEEE payload type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IEEE;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("DelDeviceCheckData.cgi")
@ParamType(IEEE.class)
@ReturnType(Status.class)
public class DelDeviceCheckDataParams extends HttpParams {
    public DelDeviceCheckDataParams(){}
    /**
     * Hands the payload to HttpParams without checking its type here.
     */
    public DelDeviceCheckDataParams(Object param) {
        super(param);
    }
}
