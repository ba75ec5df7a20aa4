/*
 * Declares delFamilyPageMode.cgi with a FamilyPageMode payload and a Status reply;
 * DelSmartPageModeParam declares the same payload and reply types for delSmartPageMode.cgi.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.FamilyPageMode;
import com.calvato.zigbulter.common.func.model.Status;

@CGI("delFamilyPageMode.cgi")
@ParamType(FamilyPageMode.class)
@ReturnType(Status.class)
public class DelFamilyPageModeParams extends HttpParams {
    public DelFamilyPageModeParams(Object param){super(param);}

    /**
     * Builds the request with no payload handed to HttpParams.
     */
    public DelFamilyPageModeParams() {

    }
}
