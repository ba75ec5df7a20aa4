/*
 * Binds zbIrRemoteAC.cgi to a ZBIrRemoteAC parameter and a Status result. It is one of the
 * zbIrRemote endpoints, each of which pairs its own parameter model with a return type.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteAC;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIrRemoteAC.cgi")
@ParamType(ZBIrRemoteAC.class)
@ReturnType(Status.class)
public class ZBIrRemoteACParams extends HttpParams {

    /**
     * Forwards the given object unchanged to HttpParams.
     */
    public ZBIrRemoteACParams(Object param) {
        super(param);
    }

    /**
     * Uses the HttpParams no-argument constructor.
     */
    public ZBIrRemoteACParams() {
        super();
    }
}
