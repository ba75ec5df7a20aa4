/*
 * Describes the request for GetPowerUpRelayStateRequest.cgi; annotations name ClassOperationModel
 * as the body model and Status as the reply, and the class adds nothing else to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("GetPowerUpRelayStateRequest.cgi")
@ParamType(ClassOperationModel.class)
@ReturnType(Status.class)
public class GetPowerUpRelayStateRequestParams extends HttpParams {
    /**
     * Passes the body on without checking that it is a ClassOperationModel.
     */
    public GetPowerUpRelayStateRequestParams(Object body){
        super(body);
    }

    public GetPowerUpRelayStateRequestParams(){

    }
}
