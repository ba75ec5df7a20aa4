/*
 * Binds zbIrRemoteTV.cgi to a ZBIrRemoteTV parameter and a Status result, following the same
 * pattern as the other zbIrRemote classes except ZBIrRemoteControlParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBIrRemoteTV;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIrRemoteTV.cgi")
@ParamType(ZBIrRemoteTV.class)
@ReturnType(Status.class)
public class ZBIrRemoteTVParams extends HttpParams {

    /**
     * Hands the given object unchanged to HttpParams.
     */
    public ZBIrRemoteTVParams(Object param) {
        super(param);
    }

    /**
     * Delegates to the superclass's no-argument constructor.
     */
    public ZBIrRemoteTVParams() {
        super();
    }
}
