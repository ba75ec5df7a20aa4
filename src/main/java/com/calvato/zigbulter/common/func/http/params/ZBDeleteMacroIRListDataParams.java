/*
 * Binds zbDeleteMacroIRListData.cgi to a DeleteMacroIRListData payload and a BooleanStatus result,
 * which matches the result type of ZBBindMacroIRParams rather than the Status of the IR data
 * calls.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BooleanStatus;
import com.calvato.zigbulter.common.func.model.DeleteMacroIRListData;

@CGI("zbDeleteMacroIRListData.cgi")
@ParamType(DeleteMacroIRListData.class)
@ReturnType(BooleanStatus.class)
public class ZBDeleteMacroIRListDataParams extends HttpParams {
    /**
     * Passes the payload to HttpParams unchanged and without a type check.
     */
    public ZBDeleteMacroIRListDataParams(Object param) {
        super(param);
    }

    public ZBDeleteMacroIRListDataParams() {
    }
}
