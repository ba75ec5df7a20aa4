/*
 * Describes a call to startUpdataVersion.cgi, declaring StartUpdateVersion as its parameter model
 * and Status as its result model. Any state is held by HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.StartUpdateVersion;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("startUpdataVersion.cgi")
@ParamType(StartUpdateVersion.class)
@ReturnType(Status.class)
public class StartUpdateVersionParams extends HttpParams {

    /**
     * Passes the payload to HttpParams unchanged. It is not checked against StartUpdateVersion
     * here.
     */
    public StartUpdateVersionParams(Object param) {
        super(param);
    }

    public StartUpdateVersionParams() {
    }

}
