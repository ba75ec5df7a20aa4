/*
 * Describes the request for getSDKVersion.cgi, declaring SDKVersion as its result and no request
 * model class.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SDKVersion;

@CGI("getSDKVersion.cgi")
@ReturnType(SDKVersion.class)
public class GetSDKVersionParams extends HttpParams {
    /**
     * Passes any supplied body on to HttpParams.
     */
    public GetSDKVersionParams(Object body) {
        super(body);
    }

    public GetSDKVersionParams(){

    }
}
