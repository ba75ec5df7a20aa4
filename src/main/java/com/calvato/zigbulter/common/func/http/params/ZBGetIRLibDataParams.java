/*
 * Declares the zbGetIRLibData.cgi request, which takes a ZBGetIRLibData parameter and returns a
 * Status.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBGetIRLibData;

/**
 * The endpoint name and both model types live only in these three annotations, because the class
 * adds no fields.
 */
@CGI("zbGetIRLibData.cgi")
@ParamType(ZBGetIRLibData.class)
@ReturnType(Status.class)
public class ZBGetIRLibDataParams extends HttpParams {

    /**
     * Forwards the parameter object to HttpParams unchanged.
     */
    public ZBGetIRLibDataParams(Object param) {
        super(param);
    }

    public ZBGetIRLibDataParams() {
        super();
    }
}
