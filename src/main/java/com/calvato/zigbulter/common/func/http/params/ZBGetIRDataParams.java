/*
 * Binds the zbGetIRData.cgi endpoint to GetIRData as its parameter type and Status as its return
 * type, the same pairing that ZBIRtoZigBeeGetIRDataParams uses for a different endpoint.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetIRData;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbGetIRData.cgi")
@ParamType(GetIRData.class)
@ReturnType(Status.class)
public class ZBGetIRDataParams extends HttpParams {

    /**
     * Passes the object straight to HttpParams; it is not checked against GetIRData here.
     */
    public ZBGetIRDataParams(Object param) {
        super(param);
    }

    /**
     * Relies on the HttpParams no-argument constructor.
     */
    public ZBGetIRDataParams() {
        super();
    }
}
