/*
 * Binds zbGetEndPointByNwk_addr.cgi to a Nwk payload and an EndPointData result; the CGI string
 * keeps the underscore that the class name drops.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Nwk;

@CGI("zbGetEndPointByNwk_addr.cgi")
@ParamType(Nwk.class)
@ReturnType(EndPointData.class)
public class ZBGetEndPointByNwkAddrParams extends HttpParams {

    /**
     * Forwards the Nwk payload to HttpParams unchanged.
     */
    public ZBGetEndPointByNwkAddrParams(Object param) {
        super(param);
    }

    public ZBGetEndPointByNwkAddrParams() {
    }
}
