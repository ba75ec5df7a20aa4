/*
 * Binds zbIRLearn.cgi to an IRLearn parameter and a Status result. ZBIRtoZigBeeLearnParams uses
 * the same parameter type, so a change to IRLearn affects both endpoints.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IRLearn;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbIRLearn.cgi")
@ParamType(IRLearn.class)
@ReturnType(Status.class)
public class ZBIRLearnParams extends HttpParams {

    /**
     * Passes the object through to HttpParams untouched.
     */
    public ZBIRLearnParams(Object param) {
        super(param);
    }

    /**
     * Uses the HttpParams no-argument constructor.
     */
    public ZBIRLearnParams() {
        super();
    }
}
