/*
 * Declares delSmartPageMode.cgi with a FamilyPageMode payload and a Status reply, the same types
 * that DelFamilyPageModeParams uses for delFamilyPageMode.cgi.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.FamilyPageMode;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("delSmartPageMode.cgi")
@ParamType(FamilyPageMode.class)
@ReturnType(Status.class)
public class DelSmartPageModeParam extends HttpParams {
    /**
     * Forwards the payload to HttpParams without checking it against FamilyPageMode.
     */
    public DelSmartPageModeParam(Object param){super(param);}

    public DelSmartPageModeParam() {

    }
}
