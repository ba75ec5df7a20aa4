/*
 * Binds MfgcolorDimmableLightOperation.cgi to a MfgColorDimmableLightOperationData argument and
 * flags it with RecordOperation, but declares no ReturnType, unlike OnOffLightParams, which also
 * records its operations.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.model.MfgColorDimmableLightOperationData;

@CGI("MfgcolorDimmableLightOperation.cgi")
@ParamType(MfgColorDimmableLightOperationData.class)
@RecordOperation
public class MfgcolorDimmableLightParams extends HttpParams {

    /**
     * Both constructors only forward to the matching HttpParams constructor.
     */
    public MfgcolorDimmableLightParams() {
        super();
    }

    public MfgcolorDimmableLightParams(Object data) {
        super(data);
    }
}
