/*
 * Describes a request to GetDelayActionData.cgi with a DelayActionDataArray result type. No
 * parameter type is declared for it.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelayActionDataArray;

@CGI("GetDelayActionData.cgi")
@ReturnType(DelayActionDataArray.class)
public class GetDelayActionDataParams extends HttpParams {
    public GetDelayActionDataParams(Object data) {
        super(data);
    }

    /**
     * Relies on the no-argument HttpParams constructor and supplies no payload.
     */
    public GetDelayActionDataParams() {
    }
}
