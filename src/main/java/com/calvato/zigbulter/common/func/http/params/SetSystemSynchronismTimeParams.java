/*
 * Describes a call to SetSystemSynchronismTime.cgi, declaring SetTime as its parameter model and
 * Status as its result model. HttpParams holds the state.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SetTime;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("SetSystemSynchronismTime.cgi")
@ParamType(SetTime.class)
@ReturnType(Status.class)
public class SetSystemSynchronismTimeParams extends HttpParams {

    /**
     * The payload is typed Object and handed to HttpParams unchanged, so a non-SetTime value is
     * not rejected here.
     */
    public SetSystemSynchronismTimeParams(Object param) {
        super(param);
    }

    public SetSystemSynchronismTimeParams() {
    }
}
