/*
 * Maps applyshareir.cgi to a Status reply. Its @ParamType names this params class itself rather
 * than a separate model class.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * <br>filename:ApplyShareIrParams.java
 * <br>function:ApplyShareIrParams
 */
@CGI("applyshareir.cgi")
@ParamType(ApplyShareIrParams.class)
@ReturnType(Status.class)
public class ApplyShareIrParams extends HttpParams {

    /**
     * Passes the request object straight through to HttpParams.
     */
    public ApplyShareIrParams(Object request) {
        super(request);
    }

    /**
     * Constructs the params with no request object attached.
     */
    public ApplyShareIrParams() {
    }
}
