/*
 * Binds zbGetCommissionToolPANID.cgi to an Expanid result, the same type the EXPANID getter
 * declares, with no declared payload type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Expanid;

@CGI("zbGetCommissionToolPANID.cgi")
@ReturnType(Expanid.class)
public class ZBGetCommissionToolPANIDParams extends HttpParams {
    /**
     * Any payload given goes to HttpParams unchanged.
     */
    public ZBGetCommissionToolPANIDParams(Object param) {
        super(param);
    }

    public ZBGetCommissionToolPANIDParams() {
    }
}
