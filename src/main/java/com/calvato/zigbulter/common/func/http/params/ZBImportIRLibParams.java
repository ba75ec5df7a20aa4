/*
 * Declares the zbImportIRLib.cgi request, which takes a ZBImportIRLib parameter and returns a
 * Status.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBImportIRLib;

/**
 * These annotations are the only place the endpoint and its model types are recorded.
 */
@CGI("zbImportIRLib.cgi")
@ParamType(ZBImportIRLib.class)
@ReturnType(Status.class)
public class ZBImportIRLibParams extends HttpParams {

    /**
     * Passes the object unchanged to HttpParams.
     */
    public ZBImportIRLibParams(Object param) {
        super(param);
    }

    /**
     * Uses the HttpParams no-argument constructor.
     */
    public ZBImportIRLibParams() {
        super();
    }
}
