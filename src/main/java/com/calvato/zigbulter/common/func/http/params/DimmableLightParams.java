/*
 * Maps dimmableLightOperation.cgi to a ClassOperationData payload and a ClassOperationResData
 * reply; it is the only class here marked @RecordOperation, and otherwise matches
 * DimmerSwitchOperationCommonParams.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;

@CGI("dimmableLightOperation.cgi")
@ParamType(ClassOperationData.class)
@RecordOperation
@ReturnType(ClassOperationResData.class)
public class DimmableLightParams extends HttpParams{

    public DimmableLightParams(){}

    /**
     * Forwards the operation payload to HttpParams.
     */
    public DimmableLightParams(Object param){
        super(param);
    }
}
