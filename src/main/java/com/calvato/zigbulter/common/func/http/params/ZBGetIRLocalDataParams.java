/*
 * Annotations bind zbGetIRLocalData.cgi to a ZBGetIRLocalData parameter and a Status result, and
 * both constructors only delegate to HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBGetIRLocalData;

/**
 * 包名：com.calvato.zigbulter.common.func.http.params
 */
@CGI("zbGetIRLocalData.cgi")
@ParamType(ZBGetIRLocalData.class)
@ReturnType(Status.class)
public class ZBGetIRLocalDataParams extends HttpParams {

    /**
     * The object is not inspected here, so whatever the caller passes reaches HttpParams as is.
     */
    public ZBGetIRLocalDataParams(Object param) {
        super(param);
    }

    /**
     * Uses the superclass's no-argument setup.
     */
    public ZBGetIRLocalDataParams() {
        super();
    }
}
