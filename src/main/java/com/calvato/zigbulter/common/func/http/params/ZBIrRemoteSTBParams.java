/*
 * Binds zbIrRemoteSTB.cgi to a ZBIrRemoteSTB parameter and a Status result. Both constructors only
 * delegate to HttpParams, so the annotations hold everything specific to this endpoint.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteSTB;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIrRemoteSTB.cgi")
@ParamType(ZBIrRemoteSTB.class)
@ReturnType(Status.class)
public class ZBIrRemoteSTBParams extends HttpParams {

    /**
     * Passes the object to HttpParams as is, without checking it.
     */
    public ZBIrRemoteSTBParams(Object param) {
        super(param);
    }

    /**
     * Relies on the HttpParams no-argument constructor.
     */
    public ZBIrRemoteSTBParams() {
        super();
    }
}
