/*
 * Binds zbGetCommissionToolDestCoordinateIEEE.cgi to an IEEECoor result with no declared payload
 * type, like the other commission-tool getters.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IEEECoor;

@CGI("zbGetCommissionToolDestCoordinateIEEE.cgi")
@ReturnType(IEEECoor.class)
public class ZBGetCommissionToolDestCoordinateIEEEParams extends HttpParams {
    /**
     * Any payload passed here goes to HttpParams unchecked.
     */
    public ZBGetCommissionToolDestCoordinateIEEEParams(Object param) {
        super(param);
    }

    public ZBGetCommissionToolDestCoordinateIEEEParams() {
    }
}
