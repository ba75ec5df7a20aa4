/*
 * Declares the DelDeviceCheckMainData.cgi request; its payload type is ResultMid rather than a
 * dedicated delete model, and its reply type is Status.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ResultMid;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("DelDeviceCheckMainData.cgi")
@ParamType(ResultMid.class)
@ReturnType(Status.class)
public class DelDeviceCheckMainDataParams extends HttpParams {
    public DelDeviceCheckMainDataParams(){}
    /**
     * Forwards the payload to HttpParams; nothing here checks that it is a ResultMid.
     */
    public DelDeviceCheckMainDataParams(Object param) {
        super(param);
    }
}
