/*
 * Describes the request for GetLocalCIEList.cgi, with ZoneRecArray declared as the result model
 * and no request model declared.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;

@CGI("GetLocalCIEList.cgi")
@ReturnType(ZoneRecArray.class)
public class GetLocalCIEListParams extends HttpParams {

    /**
     * Forwards the body, if any, to HttpParams.
     */
    public GetLocalCIEListParams(Object body){
        super(body);
    }

    public GetLocalCIEListParams(){

    }
}
