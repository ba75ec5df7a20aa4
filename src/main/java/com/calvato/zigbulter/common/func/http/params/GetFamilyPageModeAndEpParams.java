/*
 * Describes a request to getFamilyPageModeAndEP.cgi with a FamilyPageModeAndEPList result type. It
 * has no parameter type annotation.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.FamilyPageModeAndEPList;

@CGI("getFamilyPageModeAndEP.cgi")
@ReturnType(FamilyPageModeAndEPList.class)
public class GetFamilyPageModeAndEpParams extends HttpParams {
    /**
     * Passes the given object unchanged to the HttpParams constructor.
     */
    public GetFamilyPageModeAndEpParams(Object data) {
        super(data);
    }

    public GetFamilyPageModeAndEpParams() {
    }
}
