/*
 * Binds zbBindMacroIR.cgi to a BindMacroIR payload and a BooleanStatus result, rather than the
 * Status result that the IR data calls declare.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BindMacroIR;
import com.calvato.zigbulter.common.func.model.BooleanStatus;

@CGI(value = "zbBindMacroIR.cgi")
@ParamType(BindMacroIR.class)
@ReturnType(BooleanStatus.class)
public class ZBBindMacroIRParams extends HttpParams {

    /**
     * Hands the payload to HttpParams; no check against BindMacroIR happens here.
     */
    public ZBBindMacroIRParams(Object param) {
        super(param);
    }

    public ZBBindMacroIRParams() {
    }
}
