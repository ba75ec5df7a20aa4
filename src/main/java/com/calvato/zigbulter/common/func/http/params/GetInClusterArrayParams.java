/*
 * Describes the request for getInClusterArray.cgi, annotated with GetINCIDArrayData as the request
 * model and GetINCIDArrayResData as the response model; every method is inherited from HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetINCIDArrayData;
import com.calvato.zigbulter.common.func.model.GetINCIDArrayResData;

@CGI("getInClusterArray.cgi")
@ParamType(GetINCIDArrayData.class)
@ReturnType(GetINCIDArrayResData.class)
public class GetInClusterArrayParams extends HttpParams {

    /**
     * Any object is accepted as body; the ParamType annotation is not enforced here.
     */
    public GetInClusterArrayParams(Object body){
        super(body);
    }

    public GetInClusterArrayParams(){

    }
}
