/*
 * Declares the zbIRtoZigBeeWriteIRData.cgi request, which takes WriteIRData and returns Status.
 * Both constructors only delegate to HttpParams, so the annotations carry all endpoint-specific
 * information.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.WriteIRData;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIRtoZigBeeWriteIRData.cgi")
@ParamType(WriteIRData.class)
@ReturnType(Status.class)
public class ZBIRtoZigBeeWriteIRDataParams extends HttpParams {

    /**
     * Hands the object to HttpParams as is, with no check against WriteIRData.
     */
    public ZBIRtoZigBeeWriteIRDataParams(Object param) {
        super(param);
    }

    /**
     * Delegates to the superclass's no-argument constructor.
     */
    public ZBIRtoZigBeeWriteIRDataParams() {
        super();
    }
}
