/*
 * Declares the zbIRtoZigBeeEraseIRData.cgi request, which takes EraseIRData and returns Status. It
 * is separate from the single-entry erase, which has its own EraseSingleIRData parameter type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EraseIRData;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIRtoZigBeeEraseIRData.cgi")
@ParamType(EraseIRData.class)
@ReturnType(Status.class)
public class ZBIRtoZigBeeEraseIRDataParams extends HttpParams {

    /**
     * Forwards the given object unchanged to HttpParams.
     */
    public ZBIRtoZigBeeEraseIRDataParams(Object param) {
        super(param);
    }

    /**
     * Relies on the HttpParams no-argument constructor.
     */
    public ZBIRtoZigBeeEraseIRDataParams() {
        super();
    }
}
