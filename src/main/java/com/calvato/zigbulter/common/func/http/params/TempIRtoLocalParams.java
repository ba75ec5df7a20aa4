/*
 * Describes a call to TempIRtoLocal.cgi, declaring IeeeEpIrtype as its parameter model and Status
 * as its result model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IeeeEpIrtype;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("TempIRtoLocal.cgi")
@ParamType(IeeeEpIrtype.class)
@ReturnType(Status.class)
public class TempIRtoLocalParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams unchanged, with no compile-time check against
     * IeeeEpIrtype.
     */
    public TempIRtoLocalParams(Object param) {
        super(param);
    }

    public TempIRtoLocalParams() {
    }
}
