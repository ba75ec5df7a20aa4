/*
 * Binds zbEraseIRData.cgi to an EraseIRData payload and a Status result; ZBEraseSingleIRDataParams
 * has the same shape with EraseSingleIRData.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EraseIRData;
import com.calvato.zigbulter.common.func.model.Status;

@CGI(value = "zbEraseIRData.cgi")
@ParamType(EraseIRData.class)
@ReturnType(Status.class)
public class ZBEraseIRDataParams extends HttpParams {


    /**
     * The payload reaches HttpParams as an Object and is not checked by this class.
     */
    public ZBEraseIRDataParams(Object param) {
        super(param);
    }

    public ZBEraseIRDataParams() {
    }
}
