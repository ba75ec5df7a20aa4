/*
 * Binds zbInitializeGS.cgi to a ModeIntvalue parameter and a Time return type. Time here is a
 * different model from the TimeStr that ZBGetTimeParams returns.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ModeIntvalue;
import com.calvato.zigbulter.common.func.model.Time;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbInitializeGS.cgi")
@ParamType(ModeIntvalue.class)
@ReturnType(Time.class)
public class ZBInitializeGSParams extends HttpParams {

    /**
     * Forwards the given object to HttpParams without checking it against ModeIntvalue.
     */
    public ZBInitializeGSParams(Object param) {
        super(param);
    }

    /**
     * Relies on the HttpParams no-argument constructor.
     */
    public ZBInitializeGSParams() {
        super();
    }
}
