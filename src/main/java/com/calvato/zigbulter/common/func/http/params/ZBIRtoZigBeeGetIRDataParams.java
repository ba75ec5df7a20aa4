/*
 * Binds zbIRtoZigBeeGetIRData.cgi to a GetIRData parameter and a Status result. This is the same
 * pair of types that ZBGetIRDataParams declares, so a change to GetIRData affects both endpoints.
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
@CGI("zbIRtoZigBeeGetIRData.cgi")
@ParamType(GetIRData.class)
@ReturnType(Status.class)
public class ZBIRtoZigBeeGetIRDataParams extends HttpParams {

    /**
     * Passes the object through to HttpParams unchanged.
     */
    public ZBIRtoZigBeeGetIRDataParams(Object param) {
        super(param);
    }

    /**
     * Uses the HttpParams no-argument constructor.
     */
    public ZBIRtoZigBeeGetIRDataParams() {
        super();
    }
}
