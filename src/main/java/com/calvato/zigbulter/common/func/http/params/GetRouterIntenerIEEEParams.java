/*
 * Describes a request whose CGI value is the pattern *.do rather than a fixed script, marked by
 * CloudReq with CloudParamName.DeviceController and taking a String body; no result type is
 * declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.type.CloudParamName;

@CGI("*.do")
@CloudReq(CloudParamName.DeviceController)
@ParamType(String.class)
public class GetRouterIntenerIEEEParams extends HttpParams {
    public GetRouterIntenerIEEEParams(Object body) {
        super(body);
    }

    public GetRouterIntenerIEEEParams(){

    }
}
