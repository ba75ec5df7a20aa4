/*
 * Maps zbGetZBNodeByIndex.cgi to an Index parameter and a ZBNode result. It shares the return type
 * with the IEEE and Nwk lookups, so only the key model differs between the three.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Index;
import com.calvato.zigbulter.common.func.model.ZBNode;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbGetZBNodeByIndex.cgi")
@ParamType(Index.class)
@ReturnType(ZBNode.class)
public class ZBGetZBNodeByIndexParams extends HttpParams {

    /**
     * Passes the index object straight to HttpParams without checking it.
     */
    public ZBGetZBNodeByIndexParams(Object param) {
        super(param);
    }

    /**
     * Delegates to the superclass's no-argument constructor.
     */
    public ZBGetZBNodeByIndexParams() {
        super();
    }
}
