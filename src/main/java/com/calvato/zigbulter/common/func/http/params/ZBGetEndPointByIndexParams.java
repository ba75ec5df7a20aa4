/*
 * Binds zbGetEndPointByIndex.cgi to an Index payload and a single EndPointData result; the
 * nwk-address lookup declares the same result type with a Nwk payload.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Index;

@CGI("zbGetEndPointByIndex.cgi")
@ParamType(Index.class)
@ReturnType(EndPointData.class)
public class ZBGetEndPointByIndexParams extends HttpParams {

    /**
     * Passes the Index payload to HttpParams without a type check.
     */
    public ZBGetEndPointByIndexParams(Object param) {
        super(param);
    }

    public ZBGetEndPointByIndexParams() {
    }
}
