/*
 * Declares the DelCheckDataByID.cgi request, which takes an ID model and returns Status; the
 * endpoint string lacks the Device word found in the class name.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ID;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("DelCheckDataByID.cgi")
@ParamType(ID.class)
@ReturnType(Status.class)
public class DelDeviceCheckDataByIDParams extends HttpParams {
    public DelDeviceCheckDataByIDParams(){}
    /**
     * Forwards the payload, of any type, to HttpParams.
     */
    public DelDeviceCheckDataByIDParams(Object param) {
        super(param);
    }
}
