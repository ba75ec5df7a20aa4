/*
 * Declares dimmerLevelIlluminationData.cgi with a generic Param payload; unlike most requests
 * here, it declares no @ReturnType, so no reply model is named for it.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.model.Param;

@CGI("dimmerLevelIlluminationData.cgi")
@ParamType(Param.class)
public class DimmerLevelIlluminationDataParams extends HttpParams {
    /**
     * Forwards the payload to HttpParams.
     */
    public DimmerLevelIlluminationDataParams(Object param) {
        super(param);
    }

    public DimmerLevelIlluminationDataParams() {
    }
}
