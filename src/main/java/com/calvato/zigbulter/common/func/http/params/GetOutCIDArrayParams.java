/*
 * Describes the request for getOutClusterArray.cgi; annotations declare GetOutCIDArrayData for the
 * body and GetOutCIDArrayResData for the result, and HttpParams holds all other logic.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetOutCIDArrayData;
import com.calvato.zigbulter.common.func.model.GetOutCIDArrayResData;

@CGI("getOutClusterArray.cgi")
@ParamType(GetOutCIDArrayData.class)
@ReturnType(GetOutCIDArrayResData.class)
public class GetOutCIDArrayParams extends HttpParams {

    /**
     * Forwards any body to HttpParams without checking that it is a GetOutCIDArrayData.
     */
    public GetOutCIDArrayParams(Object body){
        super(body);
    }

    public GetOutCIDArrayParams(){

    }
}
