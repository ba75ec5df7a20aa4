/*
 * Describes the request for GetModeConfiguration.cgi, declaring an IeeeAndEp body and a
 * GetModeConfigurationData result through annotations; all behaviour is inherited from HttpParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.GetModeConfigurationData;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;

@CGI("GetModeConfiguration.cgi")
@ParamType(IeeeAndEp.class)
@ReturnType(GetModeConfigurationData.class)
public class GetModeConfigurationParams extends HttpParams {
    /**
     * Hands the body to HttpParams; nothing here ties it to IeeeAndEp.
     */
    public GetModeConfigurationParams(Object body) {
        super(body);
    }

    public GetModeConfigurationParams(){

    }
}
