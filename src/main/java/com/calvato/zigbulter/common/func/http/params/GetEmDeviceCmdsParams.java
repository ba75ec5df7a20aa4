/*
 * Describes a request whose annotation names GetEmDeviceFuncs.cgi. It declares EmDeviceCmdsType as
 * the parameter type and Status as the result type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EmDeviceCmdsType;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * The endpoint string differs from the class name, so search for it by this string rather than by
 * the class name.
 */
@CGI("GetEmDeviceFuncs.cgi")
@ParamType(EmDeviceCmdsType.class)
@ReturnType(Status.class)
public class GetEmDeviceCmdsParams extends HttpParams {
    public GetEmDeviceCmdsParams(Object data) {
        super(data);
    }

    public GetEmDeviceCmdsParams() {
    }
}
