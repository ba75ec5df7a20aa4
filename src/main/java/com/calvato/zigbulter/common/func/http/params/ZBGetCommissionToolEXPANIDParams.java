/*
 * Binds zbGetCommissionToolEXPANID.cgi to an Expanid result with no declared payload type;
 * ZBGetCommissionToolPANIDParams declares the same result type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Expanid;

@CGI("zbGetCommissionToolEXPANID.cgi")
@ReturnType(Expanid.class)
public class ZBGetCommissionToolEXPANIDParams extends HttpParams {
    /**
     * Forwards any given payload to HttpParams unchanged.
     */
    public ZBGetCommissionToolEXPANIDParams(Object param) {
        super(param);
    }

    public ZBGetCommissionToolEXPANIDParams() {
    }
}
