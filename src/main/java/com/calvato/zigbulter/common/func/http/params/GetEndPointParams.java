/*
 * Describes a request to getendpoint.cgi with an EndPointDataArray result type. No parameter type
 * is declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;

@CGI("getendpoint.cgi")
@ReturnType(EndPointDataArray.class)
public class GetEndPointParams extends HttpParams {

    public GetEndPointParams(Object param) {
        super(param);
    }

    /**
     * Relies on the no-argument HttpParams constructor and supplies no payload.
     */
    public GetEndPointParams() {
    }
}
