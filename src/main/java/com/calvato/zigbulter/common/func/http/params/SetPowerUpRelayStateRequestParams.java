/*
 * Describes a call to SetPowerUpRelayStateRequest.cgi, declaring SetPowerUpRelayStateRequestModel
 * as its parameter model and Status as its result model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetPowerUpRelayStateRequestModel;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("SetPowerUpRelayStateRequest.cgi")
@ParamType(SetPowerUpRelayStateRequestModel.class)
@ReturnType(Status.class)
public class SetPowerUpRelayStateRequestParams extends HttpParams {

    /**
     * Passes the payload to HttpParams. Its Object type leaves the declared model unenforced at
     * compile time.
     */
    public SetPowerUpRelayStateRequestParams(Object param) {
        super(param);
    }

    public SetPowerUpRelayStateRequestParams() {
    }

}
