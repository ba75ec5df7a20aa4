/*
 * Binds zbCreateCommissionToolDefaultNetwork.cgi to a BooleanStatus result. No @ParamType is
 * declared, yet the Object constructor still accepts a payload.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

@CGI("zbCreateCommissionToolDefaultNetwork.cgi")
@ReturnType(BooleanStatus.class)
public class ZBCreateCommissionToolDefaultNetworkParams extends HttpParams {
    public ZBCreateCommissionToolDefaultNetworkParams(Object param) {
        super(param);
    }

    /**
     * Builds a request with no payload and leaves its state to the no-arg constructor of
     * HttpParams.
     */
    public ZBCreateCommissionToolDefaultNetworkParams() {
    }
}
