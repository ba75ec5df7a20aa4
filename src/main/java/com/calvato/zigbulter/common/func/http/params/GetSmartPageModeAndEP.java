/*
 * Describes the request for getSmartPageModeAndEP.cgi, declaring FamilyPageModeAndEPList as the
 * result and no body model; unlike most classes here, its name lacks a Params suffix.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.FamilyPageModeAndEPList;

@CGI("getSmartPageModeAndEP.cgi")
@ReturnType(FamilyPageModeAndEPList.class)
public class GetSmartPageModeAndEP extends HttpParams {

    public GetSmartPageModeAndEP(Object body){
        super(body);
    }

    public GetSmartPageModeAndEP(){

    }
}
