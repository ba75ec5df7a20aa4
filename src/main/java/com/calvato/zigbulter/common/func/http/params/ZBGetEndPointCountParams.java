/*
 * Describes the zbGetEndPointCount.cgi request through annotations alone: it declares no parameter
 * type and names Count as its return type, the same as ZBGetZBNodeCountParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Count;

/**
 * 文件描述：zbGetEndPointCount.cgi
 */
@CGI("zbGetEndPointCount.cgi")
@ReturnType(Count.class)
public class ZBGetEndPointCountParams extends HttpParams {

    /**
     * Hands the given object unchanged to the HttpParams constructor.
     */
    public ZBGetEndPointCountParams(Object param) {
        super(param);
    }

    public ZBGetEndPointCountParams() {
        super();
    }
}
