/*
 * Describes the request for getLocalCIEHandle.cgi; it declares LocalCIEHandleData as the result
 * and names no ParamType.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.LocalCIEHandleData;

@CGI("getLocalCIEHandle.cgi")
@ReturnType(LocalCIEHandleData.class)
public class GetLocalCIEHandleParams extends HttpParams {

    /**
     * Passes the optional body to HttpParams unchanged.
     */
    public GetLocalCIEHandleParams(Object body){
        super(body);
    }

    public GetLocalCIEHandleParams(){

    }
}
