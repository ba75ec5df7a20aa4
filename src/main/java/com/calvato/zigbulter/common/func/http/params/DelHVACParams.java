/*
 * Declares the delHVAC.cgi request, whose payload is an HVACID and whose reply is a Status.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.HVACID;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("delHVAC.cgi")
@ParamType(HVACID.class)
@ReturnType(Status.class)
public class DelHVACParams extends HttpParams {
    /**
     * Forwards the payload to HttpParams; any Object is accepted here, not only an HVACID.
     */
    public DelHVACParams(Object param){super(param);}

    public DelHVACParams() {

    }
}
