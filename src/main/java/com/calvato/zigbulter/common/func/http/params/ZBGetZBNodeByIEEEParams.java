/*
 * Maps zbGetZBNodeByIEEE.cgi to an IEEE parameter and a ZBNode return type. It is one of three
 * node lookups that all return ZBNode and differ only in the key type: IEEE, Index or Nwk.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IEEE;
import com.calvato.zigbulter.common.func.model.ZBNode;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbGetZBNodeByIEEE.cgi")
@ParamType(IEEE.class)
@ReturnType(ZBNode.class)
public class ZBGetZBNodeByIEEEParams extends HttpParams {

    /**
     * Forwards the key object to HttpParams unchanged.
     */
    public ZBGetZBNodeByIEEEParams(Object param) {
        super(param);
    }

    /**
     * Uses the HttpParams no-argument constructor.
     */
    public ZBGetZBNodeByIEEEParams() {
        super();
    }
}
