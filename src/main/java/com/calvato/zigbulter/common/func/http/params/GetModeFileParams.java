/*
 * Describes the request for getModeFile.cgi, which declares a Status result and no request model
 * class.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("getModeFile.cgi")
@ReturnType(Status.class)
public class GetModeFileParams extends HttpParams {

    /**
     * Passes any body on to HttpParams.
     */
    public GetModeFileParams(Object body){
        super(body);
    }

    public GetModeFileParams(){

    }
}
