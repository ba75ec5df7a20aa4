/*
 * Declares zbGetTime.cgi with no parameter type and TimeStr as its return type, which is distinct
 * from the Time model that ZBInitializeGSParams returns.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.TimeStr;

/**
 * 文件描述：获取网关时间
 */
@CGI("zbGetTime.cgi")
@ReturnType(TimeStr.class)
public class ZBGetTimeParams extends HttpParams {

    /**
     * Relies on HttpParams' no-argument constructor.
     */
    public ZBGetTimeParams() {
        super();
    }

    /**
     * Passes the object unchanged to HttpParams.
     */
    public ZBGetTimeParams(Object param) {
        super(param);
    }
}
