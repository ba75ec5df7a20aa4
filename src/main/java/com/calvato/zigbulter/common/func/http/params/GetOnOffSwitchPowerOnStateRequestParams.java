/*
 * Describes the request for GetOnOffSwitchPowerOnStateRequest.cgi, declaring ClassOperationModel
 * as the body model and Status as the reply; it adds nothing to HttpParams beyond these
 * annotations.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("GetOnOffSwitchPowerOnStateRequest.cgi")
@ParamType(ClassOperationModel.class)
@ReturnType(Status.class)
public class GetOnOffSwitchPowerOnStateRequestParams extends HttpParams {
    /**
     * The final modifier only stops reassignment inside this constructor; the body still goes to
     * HttpParams unchanged.
     */
    public GetOnOffSwitchPowerOnStateRequestParams(final Object body) {
        super(body);
    }

    public GetOnOffSwitchPowerOnStateRequestParams(){

    }
}
