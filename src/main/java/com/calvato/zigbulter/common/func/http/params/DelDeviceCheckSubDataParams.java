/*
 * Pairs the DelDeviceCheckSubData.cgi endpoint with the DelDeviceCheckSubData payload model and a
 * Status reply, adding only annotations and constructors to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelDeviceCheckSubData;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("DelDeviceCheckSubData.cgi")
@ParamType(DelDeviceCheckSubData.class)
@ReturnType(Status.class)
public class DelDeviceCheckSubDataParams extends HttpParams {
    public DelDeviceCheckSubDataParams(){}
    /**
     * The payload goes straight to HttpParams, typed only as Object.
     */
    public DelDeviceCheckSubDataParams(Object param) {
        super(param);
    }
}
