/*
 * Describes the request for getPic.cgi; it declares GetPic as the body model and GetPicRes as the
 * result, with behaviour inherited from HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetPic;
import com.calvato.zigbulter.common.func.model.GetPicRes;

@CGI("getPic.cgi")
@ParamType(GetPic.class)
@ReturnType(GetPicRes.class)
public class GetPicParams extends HttpParams {

    /**
     * Hands the body to HttpParams as given.
     */
    public GetPicParams(Object body){
        super(body);
    }

    public GetPicParams(){

    }
}
