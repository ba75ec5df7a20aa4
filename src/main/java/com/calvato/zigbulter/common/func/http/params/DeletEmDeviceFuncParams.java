/*
 * Declares the DeletEmDeviceFunc.cgi request, whose payload type is EmDeviceCmdsType and whose
 * reply type is Status.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EmDeviceCmdsType;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("DeletEmDeviceFunc.cgi")
@ParamType(EmDeviceCmdsType.class)
@ReturnType(Status.class)
public class DeletEmDeviceFuncParams extends HttpParams {
    /**
     * Forwards the payload to HttpParams; nothing here checks that it is an EmDeviceCmdsType.
     */
    public DeletEmDeviceFuncParams(Object param){super(param);}

    public DeletEmDeviceFuncParams() {

    }
}
