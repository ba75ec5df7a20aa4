/*
 * Describes a request to getEndPointCount.cgi. It declares IEEE as the parameter type and
 * GetEndPointCountData as the result type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetEndPointCountData;
import com.calvato.zigbulter.common.func.model.IEEE;

/**
 * GetEndPointByIEEEParams also uses IEEE as its parameter type, so the same model object can be
 * sent to both requests.
 */
@CGI("getEndPointCount.cgi")
@ParamType(IEEE.class)
@ReturnType(GetEndPointCountData.class)
public class GetEndPointCountParams extends HttpParams {
    public GetEndPointCountParams(Object data) {
        super(data);
    }

    public GetEndPointCountParams() {
    }
}
