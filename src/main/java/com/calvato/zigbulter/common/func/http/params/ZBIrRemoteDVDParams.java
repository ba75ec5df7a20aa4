/*
 * Binds zbIrRemoteDVD.cgi to a ZBIrRemoteDVD parameter and a Status result. Its constructors only
 * delegate to HttpParams, so only the annotations set it apart from the other zbIrRemote classes.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteDVD;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIrRemoteDVD.cgi")
@ParamType(ZBIrRemoteDVD.class)
@ReturnType(Status.class)
public class ZBIrRemoteDVDParams extends HttpParams {

    /**
     * Passes the object through to HttpParams untouched.
     */
    public ZBIrRemoteDVDParams(Object param) {
        super(param);
    }

    /**
     * Delegates to the superclass's no-argument constructor.
     */
    public ZBIrRemoteDVDParams() {
        super();
    }
}
