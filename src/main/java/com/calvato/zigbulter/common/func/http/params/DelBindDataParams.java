/*
 * Declares the DelBindData.cgi request: the annotations name the endpoint, a DeviceBindData
 * payload and a Status reply, and HttpParams supplies all behaviour.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DeviceBindData;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("DelBindData.cgi")
@ParamType(DeviceBindData.class)
@ReturnType(Status.class)
public class DelBindDataParams extends HttpParams {
    public DelBindDataParams(){}
    /**
     * Takes any Object; nothing here checks that it is a DeviceBindData.
     */
    public DelBindDataParams(Object param) {
        super(param);
    }
}
