/*
 * Declares the delIASRule.cgi request, taking an IASID payload and returning Status.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.IASID;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("delIASRule.cgi")
@ParamType(IASID.class)
@ReturnType(Status.class)
public class DelIASRuleParams extends HttpParams {
    /**
     * Forwards the payload to HttpParams; nothing here checks that it is an IASID.
     */
    public DelIASRuleParams(Object param){super(param);}

    /**
     * Passes no payload.
     */
    public DelIASRuleParams() {

    }
}
