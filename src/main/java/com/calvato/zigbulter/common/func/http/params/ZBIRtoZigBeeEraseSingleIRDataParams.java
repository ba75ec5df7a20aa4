/*
 * Declares the zbIRtoZigBeeEraseSingleIRData.cgi request, which takes EraseSingleIRData and
 * returns Status. It sits beside ZBIRtoZigBeeEraseIRDataParams, which erases through a different
 * parameter model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EraseSingleIRData;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIRtoZigBeeEraseSingleIRData.cgi")
@ParamType(EraseSingleIRData.class)
@ReturnType(Status.class)
public class ZBIRtoZigBeeEraseSingleIRDataParams extends HttpParams {

    /**
     * Hands the object straight to HttpParams; no check against EraseSingleIRData happens here.
     */
    public ZBIRtoZigBeeEraseSingleIRDataParams(Object param) {
        super(param);
    }

    /**
     * Delegates to the superclass's no-argument constructor.
     */
    public ZBIRtoZigBeeEraseSingleIRDataParams() {
        super();
    }
}
