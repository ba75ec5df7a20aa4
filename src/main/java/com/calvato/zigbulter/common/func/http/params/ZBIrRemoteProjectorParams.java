/*
 * Binds zbIrRemoteprojector.cgi to a ZBIrRemoteProjector parameter and a Status result. The
 * endpoint string has a lowercase "projector" that differs from the class name, so it must be kept
 * exactly as written.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteProjector;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIrRemoteprojector.cgi")
@ParamType(ZBIrRemoteProjector.class)
@ReturnType(Status.class)
public class ZBIrRemoteProjectorParams extends HttpParams {

    /**
     * Forwards the given object unchanged to HttpParams.
     */
    public ZBIrRemoteProjectorParams(Object param) {
        super(param);
    }

    /**
     * Uses the HttpParams no-argument constructor.
     */
    public ZBIrRemoteProjectorParams() {
        super();
    }
}
