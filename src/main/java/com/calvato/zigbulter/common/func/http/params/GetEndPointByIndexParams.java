/*
 * Describes a request to getEndPointByIndex.cgi. The parameter is typed GetEndPointByIndexData and
 * the result is a single EndPointData.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.GetEndPointByIndexData;

@CGI("getEndPointByIndex.cgi")
@ParamType(GetEndPointByIndexData.class)
@ReturnType(EndPointData.class)
public class GetEndPointByIndexParams extends HttpParams {
    public GetEndPointByIndexParams(Object data) {
        super(data);
    }

    public GetEndPointByIndexParams() {
    }
}
