/*
 * Declares the DeleteIR.cgi request; its payload type is BeginLearnIR rather than a
 * delete-specific model, and its reply type is Status.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.BeginLearnIR;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("DeleteIR.cgi")
@ParamType(BeginLearnIR.class)
@ReturnType(Status.class)
public class DeleteIRParams extends HttpParams {
    /**
     * Forwards the payload to HttpParams; the Object parameter accepts any type, not only
     * BeginLearnIR.
     */
    public DeleteIRParams(Object param) {
        super(param);
    }

    public DeleteIRParams() {

    }
}
