/*
 * Describes the request for GetTemperatureType.cgi, declaring TemperatureIeeeEp as the result type
 * and no ParamType for the body.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.TemperatureIeeeEp;

@CGI("GetTemperatureType.cgi")
@ReturnType(TemperatureIeeeEp.class)
public class GetTemperatureTypeParams extends HttpParams {

    /**
     * Forwards the body to HttpParams as supplied.
     */
    public GetTemperatureTypeParams(Object body) {
        super(body);
    }

    public GetTemperatureTypeParams(){

    }
}
