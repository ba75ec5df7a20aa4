/*
 * Describes the request for GetSwitchTypeRequest.cgi; annotations declare ClassOperationModel as
 * the body model and Status as the reply, and HttpParams provides everything else.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("GetSwitchTypeRequest.cgi")
@ParamType(ClassOperationModel.class)
@ReturnType(Status.class)
public class GetSwitchTypeRequestParams extends HttpParams {
    /**
     * Accepts any object as body and forwards it without a type check.
     */
    public GetSwitchTypeRequestParams(Object body) {
        super(body);
    }

    public GetSwitchTypeRequestParams(){

    }
}
