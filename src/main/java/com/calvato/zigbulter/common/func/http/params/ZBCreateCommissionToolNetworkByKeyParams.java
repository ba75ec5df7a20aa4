/*
 * Binds zbCreateCommissionToolNetworkByKey.cgi to a Linkkey payload and a BooleanStatus result.
 * The default-network variant has the same result type but declares no payload type, while this
 * class does.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.Linkkey;

@CGI("zbCreateCommissionToolNetworkByKey.cgi")
@ParamType(Linkkey.class)
@ReturnType(BooleanStatus.class)
public class ZBCreateCommissionToolNetworkByKeyParams extends HttpParams {
    /**
     * The Linkkey goes to HttpParams as an Object and is not checked in this class.
     */
    public ZBCreateCommissionToolNetworkByKeyParams(Object param) {
        super(param);
    }

    public ZBCreateCommissionToolNetworkByKeyParams() {
    }
}
