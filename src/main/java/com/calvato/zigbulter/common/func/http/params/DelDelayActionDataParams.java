/*
 * Declares the DelDelayAction.cgi request, whose payload type is DelDelayActionData and whose
 * reply type is Status; the endpoint name drops the Data suffix that the class name carries.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelDelayActionData;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("DelDelayAction.cgi")
@ParamType(DelDelayActionData.class)
@ReturnType(Status.class)
public class DelDelayActionDataParams extends HttpParams {
    /**
     * Passes no payload to HttpParams.
     */
    public DelDelayActionDataParams() {
    }

    public DelDelayActionDataParams(Object param) {
        super(param);
    }
}
