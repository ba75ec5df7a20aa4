/*
 * Describes a request to GetIRAvailableData.cgi. The parameter is typed IeeeAndEp and the result
 * HadaemonIndexArray.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.HadaemonIndexArray;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;

@CGI("GetIRAvailableData.cgi")
@ParamType(IeeeAndEp.class)
@ReturnType(HadaemonIndexArray.class)
public class GetIRAvailableDataParams extends HttpParams {
    /**
     * Passes the given object unchanged to HttpParams. The compiler does not check it against
     * IeeeAndEp.
     */
    public GetIRAvailableDataParams(Object data) {
        super(data);
    }

    public GetIRAvailableDataParams() {
    }
}
