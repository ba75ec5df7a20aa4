/*
 * Binds zbEraseSingleIRData.cgi to an EraseSingleIRData payload and a Status result through
 * annotations; the class body only forwards its two constructors to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.EraseSingleIRData;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("zbEraseSingleIRData.cgi")
@ParamType(EraseSingleIRData.class)
@ReturnType(Status.class)
public class ZBEraseSingleIRDataParams extends HttpParams {


    /**
     * obj is passed on as given, with no check against EraseSingleIRData.
     */
    public ZBEraseSingleIRDataParams(Object obj) {
        super(obj);
    }

    public ZBEraseSingleIRDataParams() {
    }

}
