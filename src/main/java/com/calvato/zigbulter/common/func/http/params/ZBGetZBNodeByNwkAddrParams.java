/*
 * Maps zbGetZBNodeByNwk_addr.cgi to a Nwk parameter and a ZBNode result. The endpoint string
 * contains an underscore that the class name drops, so the two cannot be derived from each other.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Nwk;
import com.calvato.zigbulter.common.func.model.ZBNode;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbGetZBNodeByNwk_addr.cgi")
@ParamType(Nwk.class)
@ReturnType(ZBNode.class)
public class ZBGetZBNodeByNwkAddrParams extends HttpParams {

    /**
     * Hands the Nwk object, or any object, unchanged to HttpParams.
     */
    public ZBGetZBNodeByNwkAddrParams(Object param) {
        super(param);
    }

    /**
     * Relies on the HttpParams no-argument constructor.
     */
    public ZBGetZBNodeByNwkAddrParams() {
        super();
    }
}
