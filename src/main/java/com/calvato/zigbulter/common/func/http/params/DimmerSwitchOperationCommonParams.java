/*
 * Maps dimmerSwitchOperation.cgi to a ClassOperationData payload and a ClassOperationResData
 * reply, the same types as DimmableLightParams but without its @RecordOperation marker.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("dimmerSwitchOperation.cgi")
@ParamType(ClassOperationData.class)
@ReturnType(ClassOperationResData.class)
public class DimmerSwitchOperationCommonParams extends HttpParams {
    /**
     * Forwards the payload to HttpParams; nothing here checks that it is a ClassOperationData.
     */
    public DimmerSwitchOperationCommonParams(Object param) {
        super(param);
    }

    public DimmerSwitchOperationCommonParams() {

    }
}
