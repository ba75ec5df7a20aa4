/*
 * Pairs delSmartPageEp.cgi with a DelSmartPageEpModel payload and a Status reply, the same types
 * that DelFamilyPageEpParam declares for delFamilyPageEp.cgi.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.DelSmartPageEpModel;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * Request for delSmartPageEp.cgi.
 */
@CGI("delSmartPageEp.cgi")
@ParamType(DelSmartPageEpModel.class)
@ReturnType(Status.class)
public class DelSmartPageEpParam extends HttpParams {
    /**
     * Forwards the payload to HttpParams; any Object is accepted, not only a DelSmartPageEpModel.
     */
    public DelSmartPageEpParam(Object param){super(param);}

    public DelSmartPageEpParam() {

    }
}
