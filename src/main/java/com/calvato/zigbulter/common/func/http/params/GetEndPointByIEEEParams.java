/*
 * Describes a request to GetEndpointByIeee.cgi. The parameter is typed IEEE and the result
 * EndPointDataArray.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.IEEE;

/**
 * The endpoint string uses different capitalisation from the class name, and the string is what
 * the annotation holds.
 */
@CGI("GetEndpointByIeee.cgi")
@ParamType(IEEE.class)
@ReturnType(EndPointDataArray.class)
public class GetEndPointByIEEEParams extends HttpParams {
    public GetEndPointByIEEEParams(Object data) {
        super(data);
    }

    public GetEndPointByIEEEParams() {
    }
}
