/*
 * Declares zbGetZBNodeCount.cgi with no parameter type and Count as its return type, the same
 * model that ZBGetEndPointCountParams returns.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Count;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbGetZBNodeCount.cgi")
@ReturnType(Count.class)
public class ZBGetZBNodeCountParams extends HttpParams {

    /**
     * Forwards the given object unchanged to HttpParams.
     */
    public ZBGetZBNodeCountParams(Object param) {
        super(param);
    }

    /**
     * Uses the HttpParams no-argument constructor.
     */
    public ZBGetZBNodeCountParams() {
        super();
    }
}
