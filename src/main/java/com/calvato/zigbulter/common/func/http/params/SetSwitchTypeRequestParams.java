/*
 * Describes a call to SetSwitchTypeRequest.cgi, with a Status result. Its parameter model is
 * SetPowerUpRelayStateRequestModel, the same class used by SetPowerUpRelayStateRequestParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetPowerUpRelayStateRequestModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("SetSwitchTypeRequest.cgi")
@ParamType(SetPowerUpRelayStateRequestModel.class)
@ReturnType(Status.class)
public class SetSwitchTypeRequestParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams with no type check against the declared model.
     */
    public SetSwitchTypeRequestParams(Object param) {
        super(param);
    }

    public SetSwitchTypeRequestParams() {
    }

}
