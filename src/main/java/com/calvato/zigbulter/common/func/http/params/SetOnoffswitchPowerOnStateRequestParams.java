/*
 * Describes a call to SetOnoffswitchPowerOnStateRequest.cgi, declaring
 * SetOnoffswitchPowerOnStateRequestModel as its parameter and Status as its result. Any state is
 * held by HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetOnoffswitchPowerOnStateRequestModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("SetOnoffswitchPowerOnStateRequest.cgi")
@ParamType(SetOnoffswitchPowerOnStateRequestModel.class)
@ReturnType(Status.class)
public class SetOnoffswitchPowerOnStateRequestParams extends HttpParams {

    /**
     * Hands the payload to HttpParams as is. It is not checked against the declared request model.
     */
    public SetOnoffswitchPowerOnStateRequestParams(Object param) {
        super(param);
    }

    public SetOnoffswitchPowerOnStateRequestParams() {
    }

}
