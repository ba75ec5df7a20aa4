/*
 * Declares the doNddEx.cgi request, sending a DoNddExType payload and declaring a Status reply.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DoNddExType;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("doNddEx.cgi")
@ParamType(DoNddExType.class)
@ReturnType(Status.class)
public class DoNddExParams extends HttpParams {

    /**
     * Forwards the payload to HttpParams; any Object is accepted, not only a DoNddExType.
     */
    public DoNddExParams(Object param) {
        super(param);
    }

    public DoNddExParams() {

    }


}
