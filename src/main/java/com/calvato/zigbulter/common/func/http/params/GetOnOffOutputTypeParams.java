/*
 * Describes the request for GetOnOffOutputType.cgi; annotations declare IeeeAndEp as the body
 * model and Status as the reply, and HttpParams provides all behaviour.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("GetOnOffOutputType.cgi")
@ParamType(IeeeAndEp.class)
@ReturnType(Status.class)
public class GetOnOffOutputTypeParams extends HttpParams {
    /**
     * Any object is accepted; it is not checked against IeeeAndEp.
     */
    public GetOnOffOutputTypeParams(Object body) {
        super(body);
    }

    public GetOnOffOutputTypeParams(){

    }
}
